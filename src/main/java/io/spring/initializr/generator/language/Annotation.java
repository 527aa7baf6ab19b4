package io.spring.initializr.generator.language;

/** An annotation, by its qualified name, with the attributes written between its parentheses. */
public record Annotation(String name, String... attributes) {

	public static Annotation name(String name, String... attributes) {
		return new Annotation(name, attributes);
	}

}
