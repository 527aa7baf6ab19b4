/*
 * Collects compilation units made by a factory that a subclass supplies, given a package and a
 * name. createCompilationUnit records each new unit, so the live list returned by
 * getCompilationUnits keeps creation order, and the Java writer writes one file per entry.
 */
package io.spring.initializr.generator.language;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** The compilation units of a project's source code. */
public abstract class SourceCode<T extends TypeDeclaration, C extends CompilationUnit<T>> {

	private final BiFunction<String, String, C> compilationUnitFactory;

	private final List<C> compilationUnits = new ArrayList<>();

	protected SourceCode(BiFunction<String, String, C> compilationUnitFactory) {
		this.compilationUnitFactory = compilationUnitFactory;
	}

	public List<C> getCompilationUnits() {
		return this.compilationUnits;
	}

	public C createCompilationUnit(String packageName, String name) {
		C compilationUnit = this.compilationUnitFactory.apply(packageName, name);
		this.compilationUnits.add(compilationUnit);
		return compilationUnit;
	}

}
