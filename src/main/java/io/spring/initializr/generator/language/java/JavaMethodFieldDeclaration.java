package io.spring.initializr.generator.language.java;

/** The assignment of a value to a field inside a method body, built with {@link #field(String)}. */
public record JavaMethodFieldDeclaration(String field, String value) implements JavaExpression {

	public static JavaMethodFieldDeclaration field(String field) {
		return new JavaMethodFieldDeclaration(field, null);
	}

	public JavaMethodFieldDeclaration value(String value) {
		return new JavaMethodFieldDeclaration(this.field, value);
	}

}
