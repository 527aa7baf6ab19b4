/*
 * Supplies the Java type customizer that turns each generated controller type into a REST
 * controller backed by a service. The single bean returns a lambda that annotates the type and
 * adds a service field. It then delegates to private helpers for the autowired constructor and the
 * get-all, get-by-id and add request methods. Every generated name is derived from the type's own
 * name by a prefix or suffix, and the generated bodies refer to the service field by that derived
 * name, so the field and the helpers must keep the same naming.
 */
package io.spring.initializr.generator.spring.code.java;

import io.spring.initializr.generator.language.Annotation;
import io.spring.initializr.generator.language.Parameter;
import io.spring.initializr.generator.language.java.JavaExpressionStatement;
import io.spring.initializr.generator.language.java.JavaFieldDeclaration;
import io.spring.initializr.generator.language.java.JavaMethodDeclaration;
import io.spring.initializr.generator.language.java.JavaMethodFieldDeclaration;
import io.spring.initializr.generator.language.java.JavaMethodInvocation;
import io.spring.initializr.generator.language.java.JavaReturnStatement;
import io.spring.initializr.generator.language.java.JavaTypeDeclaration;
import io.spring.initializr.generator.spring.code.ControllerApplicationTypeCustomizer;

import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Configuration of the customizers that add fields, a constructor and request methods
 * to the controllers of a Java project.
 *
 */
@Configuration
public class JavaProjectControllerContributorsConfiguration {

    /**
     * Keeps the interface's default order of 0 and is applied to each controller type created by
     * ControllerSourceCodeProjectContributor.
     */
    @Bean
    ControllerApplicationTypeCustomizer<JavaTypeDeclaration> controllerMethodContributor() {

        // Makes the controller a public RestController, then adds a service field, a constructor and
        // three request methods in that order, all named after the type. For a type named Book, the
        // field is BookService, the constructor is Book and the add method is addBook.
        return typeDeclaration -> {
            typeDeclaration.annotation(Arrays.asList(Annotation.name("org.springframework.web.bind.annotation.RestController")));
            typeDeclaration.modifiers(Modifier.PUBLIC);

            // Field name and type are the same string, so for Book this is a private final field
            // of type BookService named BookService; the constructor and all three request bodies
            // refer to that exact name.
            typeDeclaration.addFieldDeclaration(
                    JavaFieldDeclaration.field(typeDeclaration.getName() + "Service")
                    .modifiers(Modifier.PRIVATE | Modifier.FINAL)
                    .returning(typeDeclaration.getName() + "Service"));

            addConstructor(typeDeclaration);

            addGetAllMethod(typeDeclaration);

            addGetMethod(typeDeclaration);

            addPostMethod(typeDeclaration);

        };
    }

    /**
     * Builds the injection point for the field: a public method named after the type that takes
     * one XService parameter, is annotated Autowired, and has a single statement assigning that
     * parameter to this.XService. For Book it assigns this.BookService from the parameter
     * BookService.
     */
    private void addConstructor(JavaTypeDeclaration typeDeclaration) {
        typeDeclaration.addMethodDeclaration(
                JavaMethodDeclaration.method(typeDeclaration.getName())
                        .modifiers(Modifier.PUBLIC)
                        .parameters(new Parameter(typeDeclaration.getName() + "Service", typeDeclaration.getName() + "Service"))
                        .returning("")
                        .annotation(Arrays.asList(Annotation.name("org.springframework.beans.factory.annotation.Autowired")))
                        .body(new JavaExpressionStatement(
                                JavaMethodFieldDeclaration
                                        .field("this." + typeDeclaration.getName() + "Service")
                                        .value(typeDeclaration.getName() + "Service"))));
    }

    /**
     * GetMapping has no path, so this method maps the controller's base path. The ResponseEntity
     * invocation gets two raw argument strings, the service call text and HttpStatus.OK; for Book
     * the first is BookService.getAllBook(), so the service must expose getAllBook.
     */
    private void addGetAllMethod(JavaTypeDeclaration typeDeclaration) {
        typeDeclaration.addMethodDeclaration(
                JavaMethodDeclaration
                        .method("getAll" + typeDeclaration.getName())
                        .modifiers(Modifier.PUBLIC)
                        .returning("ResponseEntity<java.util.List<" + typeDeclaration.getName() + ">>")
                        .annotation(Arrays.asList(Annotation.name("org.springframework.web.bind.annotation.GetMapping")))
                        .body(new JavaReturnStatement(
                                new JavaMethodInvocation("org.springframework.http.ResponseEntity",
                                        "new", typeDeclaration.getName() + "Service.getAll" + typeDeclaration.getName() + "()", "org.springframework.http.HttpStatus.OK")))
        );
    }

    /**
     * Mapped with GetMapping on /{id}. It passes its Long id path variable through to the service's
     * get call and wraps the result in a new ResponseEntity.
     */
    private void addGetMethod(JavaTypeDeclaration typeDeclaration) {
        // The path is passed with its double quotes included so it appears as a string literal in
        // the generated annotation; the return type is the same list-wrapping ResponseEntity as
        // getAll, and the status is OK.
        typeDeclaration.addMethodDeclaration(
                JavaMethodDeclaration
                        .method("get" + typeDeclaration.getName())
                        .modifiers(Modifier.PUBLIC)
                        .returning("ResponseEntity<java.util.List<" + typeDeclaration.getName() + ">>")
                        .annotation(Arrays.asList(Annotation.name("org.springframework.web.bind.annotation.GetMapping", "\"/{id}\"")))
                        .parameters(new Parameter("Long", "id", Annotation.name("org.springframework.web.bind.annotation.PathVariable")))
                        .body(new JavaReturnStatement(
                                new JavaMethodInvocation("org.springframework.http.ResponseEntity",
                                        "new", typeDeclaration.getName() + "Service.get" + typeDeclaration.getName() + "(id)", "org.springframework.http.HttpStatus.OK")))
        );
    }

    /**
     * The body runs two statements in order: the service's create call with the request body DTO
     * named after the type (e.g. BookDto), then a return of a new ResponseEntity around the getAll
     * result.
     */
    private void addPostMethod(JavaTypeDeclaration typeDeclaration) {
        // PostMapping has no path, so this method shares the base path with getAll and differs by
        // HTTP method. The return type is written fully qualified here, unlike the two get
        // methods. For Book the body calls BookService.createBook(BookDto) and answers CREATED
        // with the getAllBook() list.
        typeDeclaration.addMethodDeclaration(
                JavaMethodDeclaration
                        .method("add" + typeDeclaration.getName())
                        .modifiers(Modifier.PUBLIC)
                        .returning("org.springframework.http.ResponseEntity<java.util.List<" + typeDeclaration.getName() + ">>")
                        .annotation(Arrays.asList(Annotation.name("org.springframework.web.bind.annotation.PostMapping")))
                        .parameters(new Parameter(typeDeclaration.getName() + "Dto", typeDeclaration.getName() + "Dto",
                                Annotation.name("org.springframework.web.bind.annotation.RequestBody")))
                        .body(
                                new JavaExpressionStatement(
                                        new JavaMethodInvocation(
                                                typeDeclaration.getName() + "Service",
                                                "create" + typeDeclaration.getName(),
                                                typeDeclaration.getName() + "Dto")),
                                new JavaReturnStatement(
                                        new JavaMethodInvocation("org.springframework.http.ResponseEntity",
                                                "new", typeDeclaration.getName() + "Service.getAll" + typeDeclaration.getName() + "()", "org.springframework.http.HttpStatus.CREATED"))
                        )
        );
    }

}
