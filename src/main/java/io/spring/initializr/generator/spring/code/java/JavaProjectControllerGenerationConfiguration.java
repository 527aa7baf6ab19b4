/*
 * Registers the controller contributor for Java projects. The configuration is active only when
 * the project language is Java, and it imports the customizer configuration so that the controller
 * type customizer is registered alongside the contributor. The constructor captures the project
 * description and the indenting writer factory. The bean method combines them with a
 * JavaSourceCode factory, a JavaSourceCodeWriter and the three customizer providers.
 */
package io.spring.initializr.generator.spring.code.java;

import io.spring.initializr.generator.condition.ConditionalOnLanguage;
import io.spring.initializr.generator.io.IndentingWriterFactory;
import io.spring.initializr.generator.language.java.JavaCompilationUnit;
import io.spring.initializr.generator.language.java.JavaLanguage;
import io.spring.initializr.generator.language.java.JavaSourceCode;
import io.spring.initializr.generator.language.java.JavaSourceCodeWriter;
import io.spring.initializr.generator.language.java.JavaTypeDeclaration;
import io.spring.initializr.generator.project.ProjectDescription;
import io.spring.initializr.generator.project.ProjectGenerationConfiguration;
import io.spring.initializr.generator.spring.code.ControllerApplicationTypeCustomizer;
import io.spring.initializr.generator.spring.code.ControllerSourceCodeProjectContributor;
import io.spring.initializr.generator.spring.code.MainCompilationUnitCustomizer;
import io.spring.initializr.generator.spring.code.MainSourceCodeCustomizer;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * Configuration for generation of the controllers of a Java project.
 *
 */
@ProjectGenerationConfiguration
@ConditionalOnLanguage(JavaLanguage.ID)
@Import(JavaProjectControllerContributorsConfiguration.class)
public class JavaProjectControllerGenerationConfiguration {

    private final ProjectDescription description;

    /**
     * Passed only to the JavaSourceCodeWriter that writes the controller files.
     */
    private final IndentingWriterFactory indentingWriterFactory;

    public JavaProjectControllerGenerationConfiguration(ProjectDescription description,
                                                  IndentingWriterFactory indentingWriterFactory) {
        this.description = description;
        this.indentingWriterFactory = indentingWriterFactory;
    }

    @Bean
    public ControllerSourceCodeProjectContributor<JavaTypeDeclaration, JavaCompilationUnit, JavaSourceCode> controllerSourceCodeProjectContributor(
            ObjectProvider<ControllerApplicationTypeCustomizer<?>> mainApplicationTypeCustomizers,
            ObjectProvider<MainCompilationUnitCustomizer<?, ?>> mainCompilationUnitCustomizers,
            ObjectProvider<MainSourceCodeCustomizer<?, ?, ?>> mainSourceCodeCustomizers) {
        // JavaSourceCode::new is called once per contribute, which gives one model for all
        // controllers. The providers are handed over unresolved, so customizer beans are looked up
        // only when the contributor runs, and any MainCompilationUnitCustomizer or
        // MainSourceCodeCustomizer beans also reach the controller sources through them.
        return new ControllerSourceCodeProjectContributor<>(this.description, JavaSourceCode::new,
                new JavaSourceCodeWriter(this.indentingWriterFactory), mainApplicationTypeCustomizers,
                mainCompilationUnitCustomizers, mainSourceCodeCustomizers);
    }

}
