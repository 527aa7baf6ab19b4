package io.spring.initializr.generator.spring.code;

import io.spring.initializr.generator.language.CompilationUnit;
import io.spring.initializr.generator.language.SourceCode;
import io.spring.initializr.generator.language.TypeDeclaration;

import org.springframework.core.Ordered;

/** An {@link Ordered ordered} callback that customizes the controllers' source code; lower orders run first. */
@FunctionalInterface
public interface MainSourceCodeCustomizer<T extends TypeDeclaration, C extends CompilationUnit<T>, S extends SourceCode<T, C>>
		extends Ordered {

	void customize(S sourceCode);

	@Override
	default int getOrder() {
		return 0;
	}

}
