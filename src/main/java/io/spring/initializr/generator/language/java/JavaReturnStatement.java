package io.spring.initializr.generator.language.java;

/** A statement that returns the value of an expression. */
public record JavaReturnStatement(JavaExpression expression) implements JavaStatement {

}
