/*
 * Read-only view of the description that ProjectGenerator registers as a bean for conditions and
 * configurations.
 */
package io.spring.initializr.generator.project;

import io.spring.initializr.generator.buildsystem.BuildSystem;
import io.spring.initializr.generator.language.Language;

/** Describes the project to generate. */
public interface ProjectDescription {

	String getPackageName();

	BuildSystem getBuildSystem();

	Language getLanguage();

}
