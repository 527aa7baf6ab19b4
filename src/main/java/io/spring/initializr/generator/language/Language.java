package io.spring.initializr.generator.language;

/** A language that a project is written in. */
public interface Language {

	String id();

}
