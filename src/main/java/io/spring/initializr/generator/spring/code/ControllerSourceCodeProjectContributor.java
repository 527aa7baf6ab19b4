/*
 * Generates one controller class per table of the project description and writes them all through
 * a single source code model. contribute asks the factory for one S, adds a compilation unit and a
 * type named after each table's API name, then writes that model once under the build system's
 * main source directory for the project language. For each table the type, compilation-unit and
 * source-code customizers run in that order. Each set is sorted by order and filtered by
 * LambdaSafe to those whose generic types fit the argument, and the providers are queried again on
 * every call rather than at construction.
 */
package io.spring.initializr.generator.spring.code;

import io.spring.initializr.generator.language.CompilationUnit;
import io.spring.initializr.generator.language.SourceCode;
import io.spring.initializr.generator.language.SourceCodeWriter;
import io.spring.initializr.generator.language.TypeDeclaration;
import io.spring.initializr.generator.model.Table;
import io.spring.initializr.generator.project.MutableProjectDescription;
import io.spring.initializr.generator.project.ProjectDescription;
import io.spring.initializr.generator.project.contributor.ProjectContributor;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.util.LambdaSafe;

/**
 * {@link ProjectContributor} that writes a controller class for each table of the
 * project description.
 *
 */
public class ControllerSourceCodeProjectContributor<T extends TypeDeclaration, C extends CompilationUnit<T>, S extends SourceCode<T, C>>
        implements ProjectContributor {

    /**
     * Suffix appended to the project package, so package com.example puts the controllers in
     * com.example.controller.
     */
    private static final String CONTROLLER_CLASS_PATH = ".controller";
    private final ProjectDescription description;

    private final Supplier<S> sourceFactory;

    private final SourceCodeWriter<S> sourceWriter;

    /**
     * Resolved lazily when a type is customized; customizers that keep the default getOrder share
     * the order value 0.
     */
    private final ObjectProvider<ControllerApplicationTypeCustomizer<? extends TypeDeclaration>> controllerTypeCustomizers;

    /**
     * Typed as MainCompilationUnitCustomizer, so every such bean in the context is also offered
     * each controller compilation unit.
     */
    private final ObjectProvider<MainCompilationUnitCustomizer<?, ?>> controllerCompilationUnitCustomizers;

    private final ObjectProvider<MainSourceCodeCustomizer<?, ?, ?>> controllerSourceCodeCustomizers;

    public ControllerSourceCodeProjectContributor(ProjectDescription description, Supplier<S> sourceFactory,
                                                  SourceCodeWriter<S> sourceWriter,
                                                  ObjectProvider<ControllerApplicationTypeCustomizer<?>> controllerTypeCustomizers,
                                                  ObjectProvider<MainCompilationUnitCustomizer<?, ?>> controllerCompilationUnitCustomizers,
                                                  ObjectProvider<MainSourceCodeCustomizer<?, ?, ?>> controllerSourceCodeCustomizers) {
        this.description = description;
        this.sourceFactory = sourceFactory;
        this.sourceWriter = sourceWriter;
        this.controllerTypeCustomizers = controllerTypeCustomizers;
        this.controllerCompilationUnitCustomizers = controllerCompilationUnitCustomizers;
        this.controllerSourceCodeCustomizers = controllerSourceCodeCustomizers;
    }

    @Override
    public void contribute(Path projectRoot) throws IOException {
        S sourceCode = this.sourceFactory.get();

        // The cast requires the description to be a MutableProjectDescription, otherwise a
        // ClassCastException is thrown; with no tables, no compilation unit is added before the
        // write.
        for (Table table : ((MutableProjectDescription) description).getTables()) {
            createControllerSourceCodes(sourceCode, table.getTableApiName());
        }

        // Written once after the loop, so every controller must already be in sourceCode at this
        // point.
        this.sourceWriter.writeTo(
                this.description.getBuildSystem().getMainSource(projectRoot, this.description.getLanguage()), sourceCode);
    }

    private void createControllerSourceCodes(S sourceCode, String applicationName) throws IOException {
        // A table without an API name yields no compilation unit and no customizer calls.
        if (applicationName == null) {
            return;
        }
        // The API name is both the file name and, below, the class name; for API name Book in
        // package com.example this gives com.example.controller.Book.
        C compilationUnit = sourceCode.createCompilationUnit(this.description.getPackageName() + CONTROLLER_CLASS_PATH,
                applicationName);
        T controllerTypeDeclaration = compilationUnit.createTypeDeclaration(applicationName);
        customizeTypeDeclaration(controllerTypeDeclaration);
        customizeCompilationUnit(compilationUnit);
        // Runs once per table against the same shared sourceCode, so with three tables each
        // source-code customizer is invoked three times.
        customizeSourceCode(sourceCode);
    }

    private void customizeTypeDeclaration(T mainApplicationType) {
        List<ControllerApplicationTypeCustomizer<?>> customizers = this.controllerTypeCustomizers.orderedStream()
                .collect(Collectors.toList());
        // LambdaSafe invokes only the customizers whose generic parameter matches the argument, so
        // customizers for other type declarations are skipped.
        LambdaSafe.callbacks(ControllerApplicationTypeCustomizer.class, customizers, mainApplicationType)
                .invoke((customizer) -> customizer.customize(mainApplicationType));
    }

    private void customizeCompilationUnit(C compilationUnit) {
        List<MainCompilationUnitCustomizer<?, ?>> customizers = this.controllerCompilationUnitCustomizers.orderedStream()
                .collect(Collectors.toList());
        LambdaSafe.callbacks(MainCompilationUnitCustomizer.class, customizers, compilationUnit)
                .invoke((customizer) -> customizer.customize(compilationUnit));
    }

    private void customizeSourceCode(S sourceCode) {
        List<MainSourceCodeCustomizer<?, ?, ?>> customizers = this.controllerSourceCodeCustomizers.orderedStream()
                .collect(Collectors.toList());
        LambdaSafe.callbacks(MainSourceCodeCustomizer.class, customizers, sourceCode)
                .invoke((customizer) -> customizer.customize(sourceCode));
    }

}
