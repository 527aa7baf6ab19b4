package io.spring.initializr.generator.language;

/** A parameter of a method, with its annotations. */
public record Parameter(String type, String name, Annotation... annotations) {

}
