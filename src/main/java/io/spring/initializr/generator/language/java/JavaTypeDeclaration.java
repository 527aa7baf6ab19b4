/*
 * Holds one class to be written. annotation and modifiers replace their values, while fields and
 * methods are appended and keep the order in which they were added, which is the order the Java
 * writer emits them. Modifiers stay 0 and annotations stay empty unless set, and zero modifiers
 * write nothing.
 */
package io.spring.initializr.generator.language.java;

import io.spring.initializr.generator.language.Annotation;
import io.spring.initializr.generator.language.TypeDeclaration;

import java.util.ArrayList;
import java.util.List;

/** A Java class with its annotations, modifiers, fields and methods. */
public class JavaTypeDeclaration extends TypeDeclaration {

	private List<Annotation> annotations = List.of();

	private int modifiers;

	private final List<JavaFieldDeclaration> fieldDeclarations = new ArrayList<>();

	private final List<JavaMethodDeclaration> methodDeclarations = new ArrayList<>();

	/**
	 * Package-private, so code outside this package gets declarations through
	 * JavaCompilationUnit's factory, which also registers them in the unit.
	 */
	JavaTypeDeclaration(String name) {
		super(name);
	}

	public void annotation(List<Annotation> annotations) {
		this.annotations = annotations;
	}

	public List<Annotation> getAnnotations() {
		return this.annotations;
	}

	public void modifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public int getModifiers() {
		return this.modifiers;
	}

	public void addFieldDeclaration(JavaFieldDeclaration fieldDeclaration) {
		this.fieldDeclarations.add(fieldDeclaration);
	}

	public List<JavaFieldDeclaration> getFieldDeclarations() {
		return this.fieldDeclarations;
	}

	public void addMethodDeclaration(JavaMethodDeclaration methodDeclaration) {
		this.methodDeclarations.add(methodDeclaration);
	}

	public List<JavaMethodDeclaration> getMethodDeclarations() {
		return this.methodDeclarations;
	}

}
