/*
 * Mutable builder for a method: method(name) starts it, and each setter replaces one property in
 * place and returns the same instance, so a later call to the same setter overrides an earlier
 * one. The Java writer reads the getters to emit the annotations, the signature and the body.
 */
package io.spring.initializr.generator.language.java;

import io.spring.initializr.generator.language.Annotation;
import io.spring.initializr.generator.language.Parameter;

import java.util.List;

/** A method of a Java type, built with {@link #method(String)}. */
public final class JavaMethodDeclaration {

	private final String name;

	private int modifiers;

	/**
	 * Methods built without returning are written as void; an empty string makes the writer omit
	 * the type, which is how a constructor is written.
	 */
	private String returnType = "void";

	private List<Parameter> parameters = List.of();

	private List<Annotation> annotations = List.of();

	private List<JavaStatement> statements = List.of();

	private JavaMethodDeclaration(String name) {
		this.name = name;
	}

	public static JavaMethodDeclaration method(String name) {
		return new JavaMethodDeclaration(name);
	}

	public JavaMethodDeclaration modifiers(int modifiers) {
		this.modifiers = modifiers;
		return this;
	}

	public JavaMethodDeclaration returning(String returnType) {
		this.returnType = returnType;
		return this;
	}

	public JavaMethodDeclaration parameters(Parameter... parameters) {
		// List.of copies the arguments into an immutable list and throws NullPointerException on a
		// null element.
		this.parameters = List.of(parameters);
		return this;
	}

	public JavaMethodDeclaration annotation(List<Annotation> annotations) {
		this.annotations = annotations;
		return this;
	}

	public JavaMethodDeclaration body(JavaStatement... statements) {
		this.statements = List.of(statements);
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

	public List<Parameter> getParameters() {
		return this.parameters;
	}

	public List<Annotation> getAnnotations() {
		return this.annotations;
	}

	public List<JavaStatement> getStatements() {
		return this.statements;
	}

}
