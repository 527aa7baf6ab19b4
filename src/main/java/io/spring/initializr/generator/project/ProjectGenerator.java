/*
 * Builds a Spring context that holds the description and a tab indent, and registers each
 * configuration class listed in spring.factories under ProjectGenerationConfiguration. Refreshing
 * the context lets language conditions decide which configurations load. The generator then runs
 * each ProjectContributor bean in Ordered order against the project root and closes the context
 * afterwards.
 */
package io.spring.initializr.generator.project;

import io.spring.initializr.generator.io.IndentingWriterFactory;
import io.spring.initializr.generator.project.contributor.ProjectContributor;

import java.io.IOException;
import java.nio.file.Path;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.support.SpringFactoriesLoader;
import org.springframework.util.ClassUtils;

/** Generates a project: runs, in order, the contributors of the generation configurations that match its description. */
public class ProjectGenerator {

	@SuppressWarnings("deprecation")
	public void generate(ProjectDescription description, Path projectRoot) throws IOException {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			// Registered before refresh so that OnLanguageCondition can look it up while
			// conditions are evaluated.
			context.registerBean(ProjectDescription.class, () -> description);
			context.registerBean(IndentingWriterFactory.class, () -> new IndentingWriterFactory("\t"));
			ClassLoader classLoader = ClassUtils.getDefaultClassLoader();
			for (String name : SpringFactoriesLoader.loadFactoryNames(ProjectGenerationConfiguration.class, classLoader)) {
				context.register(ClassUtils.resolveClassName(name, classLoader));
			}
			context.refresh();
			for (ProjectContributor contributor : context.getBeanProvider(ProjectContributor.class).orderedStream().toList()) {
				// An IOException from one contributor skips the remaining contributors and
				// propagates once the context is closed.
				contributor.contribute(projectRoot);
			}
		}
	}

}
