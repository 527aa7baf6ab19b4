package io.spring.initializr.generator.language;

/** A parameter of a method. */
public record Parameter(String type, String name) {

}
