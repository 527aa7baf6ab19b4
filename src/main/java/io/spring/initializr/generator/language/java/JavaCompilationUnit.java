/*
 * Binds a compilation unit to JavaTypeDeclaration, so createTypeDeclaration yields a Java class
 * declaration.
 */
package io.spring.initializr.generator.language.java;

import io.spring.initializr.generator.language.CompilationUnit;

/** A Java source file. */
public class JavaCompilationUnit extends CompilationUnit<JavaTypeDeclaration> {

	JavaCompilationUnit(String packageName, String name) {
		super(packageName, name, JavaTypeDeclaration::new);
	}

}
