/*
 * Generates projects into a temporary folder with the fixed package com.example and checks the
 * files written. The tests expect one controller per table that has an API name, at the expected
 * path and with the exact expected text, and no files at all when the language id is not java.
 */
package io.spring.initializr.generator.spring.code.java;

import io.spring.initializr.generator.buildsystem.BuildSystem;
import io.spring.initializr.generator.language.Language;
import io.spring.initializr.generator.language.java.JavaLanguage;
import io.spring.initializr.generator.model.Table;
import io.spring.initializr.generator.project.MutableProjectDescription;
import io.spring.initializr.generator.project.ProjectGenerator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Tests of the controllers that {@link ProjectGenerator} writes through this configuration. */
class JavaProjectControllerGenerationConfigurationTests {

	/**
	 * JUnit creates a fresh folder for each test, so files from one test never reach another
	 * test's listing.
	 */
	@TempDir
	Path projectRoot;

	@Test
	void writesOneControllerPerTableWithAnApiName() throws IOException {
		// The null table in the middle checks that a table without an API name yields no
		// controller, since only Author and Book are expected.
		generate(new JavaLanguage(), "Book", null, "Author");
		// writtenFiles returns the paths sorted, so Author precedes Book whatever the generation
		// order.
		assertEquals(List.of("src/main/java/com/example/controller/Author.java",
				"src/main/java/com/example/controller/Book.java"), writtenFiles());
		// The expected text pins the layout the Java writer produces: sorted imports with
		// java.lang types such as Long left out, the constructor written without a return type,
		// and a blank line after each member.
		assertEquals("""
				package com.example.controller;

				import java.util.List;
				import org.springframework.beans.factory.annotation.Autowired;
				import org.springframework.http.HttpStatus;
				import org.springframework.http.ResponseEntity;
				import org.springframework.web.bind.annotation.GetMapping;
				import org.springframework.web.bind.annotation.PathVariable;
				import org.springframework.web.bind.annotation.PostMapping;
				import org.springframework.web.bind.annotation.RequestBody;
				import org.springframework.web.bind.annotation.RestController;

				@RestController
				public class Book {

					private final BookService BookService;

					@Autowired
					public Book(BookService BookService) {
						this.BookService = BookService;
					}

					@GetMapping
					public ResponseEntity<List<Book>> getAllBook() {
						return new ResponseEntity(BookService.getAllBook(), HttpStatus.OK);
					}

					@GetMapping("/{id}")
					public ResponseEntity<List<Book>> getBook(@PathVariable Long id) {
						return new ResponseEntity(BookService.getBook(id), HttpStatus.OK);
					}

					@PostMapping
					public ResponseEntity<List<Book>> addBook(@RequestBody BookDto BookDto) {
						BookService.createBook(BookDto);
						return new ResponseEntity(BookService.getAllBook(), HttpStatus.CREATED);
					}

				}
				""", Files.readString(this.projectRoot.resolve("src/main/java/com/example/controller/Book.java")));
	}

	@Test
	void writesNoControllerForAnotherLanguage() throws IOException {
		// A lambda gives a language whose id is kotlin, and the test expects the whole tree to
		// stay empty.
		generate(() -> "kotlin", "Book");
		assertEquals(List.of(), writtenFiles());
	}

	private void generate(Language language, String... tableApiNames) throws IOException {
		MutableProjectDescription description = new MutableProjectDescription();
		description.setPackageName("com.example");
		description.setBuildSystem(new BuildSystem());
		description.setLanguage(language);
		for (String tableApiName : tableApiNames) {
			description.getTables().add(new Table(tableApiName));
		}
		new ProjectGenerator().generate(description, this.projectRoot);
	}

	/**
	 * Paths are made relative to the root and sorted, so the assertion does not depend on the
	 * order of the walk.
	 */
	private List<String> writtenFiles() throws IOException {
		try (Stream<Path> files = Files.walk(this.projectRoot)) {
			return files.filter(Files::isRegularFile).map((file) -> this.projectRoot.relativize(file).toString())
				.sorted().toList();
		}
	}

}
