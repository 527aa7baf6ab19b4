package io.spring.initializr.generator.spring.code;

import io.spring.initializr.generator.language.CompilationUnit;
import io.spring.initializr.generator.language.TypeDeclaration;

import org.springframework.core.Ordered;

/** An {@link Ordered ordered} callback that customizes a controller's compilation unit; lower orders run first. */
@FunctionalInterface
public interface MainCompilationUnitCustomizer<T extends TypeDeclaration, C extends CompilationUnit<T>> extends Ordered {

	void customize(C compilationUnit);

	@Override
	default int getOrder() {
		return 0;
	}

}
