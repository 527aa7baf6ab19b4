package io.spring.initializr.generator.language;

/** An annotation, by its qualified name. */
public record Annotation(String name) {

	public static Annotation name(String name) {
		return new Annotation(name);
	}

}
