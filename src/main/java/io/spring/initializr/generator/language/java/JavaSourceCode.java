package io.spring.initializr.generator.language.java;

import io.spring.initializr.generator.language.SourceCode;

/** The Java source code of a project. */
public class JavaSourceCode extends SourceCode<JavaTypeDeclaration, JavaCompilationUnit> {

	public JavaSourceCode() {
		super(JavaCompilationUnit::new);
	}

}
