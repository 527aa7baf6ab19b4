/*
 * Keeps a source file's package, its name and the type declarations made through it. A subclass
 * supplies the factory that turns a name into a declaration. createTypeDeclaration builds one,
 * appends it and returns it, so the list keeps creation order, which is the order the Java writer
 * emits types.
 */
package io.spring.initializr.generator.language;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A source file of a package, holding the types that it declares. */
public abstract class CompilationUnit<T extends TypeDeclaration> {

	private final String packageName;

	private final String name;

	private final Function<String, T> typeDeclarationFactory;

	private final List<T> typeDeclarations = new ArrayList<>();

	protected CompilationUnit(String packageName, String name, Function<String, T> typeDeclarationFactory) {
		this.packageName = packageName;
		this.name = name;
		this.typeDeclarationFactory = typeDeclarationFactory;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public String getName() {
		return this.name;
	}

	public List<T> getTypeDeclarations() {
		return this.typeDeclarations;
	}

	public T createTypeDeclaration(String name) {
		T typeDeclaration = this.typeDeclarationFactory.apply(name);
		this.typeDeclarations.add(typeDeclaration);
		return typeDeclaration;
	}

}
