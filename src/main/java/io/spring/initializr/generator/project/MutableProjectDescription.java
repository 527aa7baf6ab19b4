/*
 * Settable holder that generation reads through ProjectDescription; nothing is validated and unset
 * values stay null. Tables are not part of that interface: getTables returns the live list, and
 * callers add to it directly.
 */
package io.spring.initializr.generator.project;

import io.spring.initializr.generator.buildsystem.BuildSystem;
import io.spring.initializr.generator.language.Language;
import io.spring.initializr.generator.model.Table;

import java.util.ArrayList;
import java.util.List;

/** A {@link ProjectDescription} whose values are set, with the tables to generate controllers for. */
public class MutableProjectDescription implements ProjectDescription {

	private String packageName;

	private BuildSystem buildSystem;

	/**
	 * A null language makes OnLanguageCondition throw a NullPointerException when the context
	 * refreshes.
	 */
	private Language language;

	private final List<Table> tables = new ArrayList<>();

	@Override
	public String getPackageName() {
		return this.packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public BuildSystem getBuildSystem() {
		return this.buildSystem;
	}

	public void setBuildSystem(BuildSystem buildSystem) {
		this.buildSystem = buildSystem;
	}

	@Override
	public Language getLanguage() {
		return this.language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	public List<Table> getTables() {
		return this.tables;
	}

}
