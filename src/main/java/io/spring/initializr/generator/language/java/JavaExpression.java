package io.spring.initializr.generator.language.java;

/** An expression that a {@link JavaStatement} holds. */
public interface JavaExpression {

}
