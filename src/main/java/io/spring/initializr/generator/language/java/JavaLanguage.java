/*
 * Identifies Java by the id java, which BuildSystem puts into the main source path.
 */
package io.spring.initializr.generator.language.java;

import io.spring.initializr.generator.language.Language;

/** The Java {@link Language}. */
public class JavaLanguage implements Language {

	public static final String ID = "java";

	@Override
	public String id() {
		return ID;
	}

}
