package io.spring.initializr.generator.project.contributor;

import java.io.IOException;
import java.nio.file.Path;

/** Contributes files to a generated project. */
@FunctionalInterface
public interface ProjectContributor {

	void contribute(Path projectRoot) throws IOException;

}
