package io.spring.initializr.generator.language.java;

/** A statement of a Java method body. */
public interface JavaStatement {

}
