package io.spring.initializr.generator.buildsystem;

import io.spring.initializr.generator.language.Language;

import java.nio.file.Path;

/** The build system of a project, which says where its main source code goes. */
public class BuildSystem {

	public Path getMainSource(Path projectRoot, Language language) {
		return projectRoot.resolve("src/main/" + language.id());
	}

}
