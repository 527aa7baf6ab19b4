package io.spring.initializr.generator.language;

/** A type declared in a {@link CompilationUnit}. */
public class TypeDeclaration {

	private final String name;

	public TypeDeclaration(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

}
