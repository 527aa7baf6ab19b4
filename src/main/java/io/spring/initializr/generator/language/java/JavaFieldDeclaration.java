/*
 * Mutable builder: field(name) starts a declaration, and modifiers and returning change it in
 * place and return the same instance for chaining. The Java writer reads the getters to write the
 * modifiers, the type and the name.
 */
package io.spring.initializr.generator.language.java;

/** A field of a Java type, built with {@link #field(String)}. */
public final class JavaFieldDeclaration {

	private final String name;

	private int modifiers;

	private String returnType;

	private JavaFieldDeclaration(String name) {
		this.name = name;
	}

	public static JavaFieldDeclaration field(String name) {
		return new JavaFieldDeclaration(name);
	}

	public JavaFieldDeclaration modifiers(int modifiers) {
		this.modifiers = modifiers;
		return this;
	}

	public JavaFieldDeclaration returning(String returnType) {
		this.returnType = returnType;
		return this;
	}

	public String getName() {
		return this.name;
	}

	public int getModifiers() {
		return this.modifiers;
	}

	public String getReturnType() {
		return this.returnType;
	}

}
