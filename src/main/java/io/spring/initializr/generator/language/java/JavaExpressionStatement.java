package io.spring.initializr.generator.language.java;

/** A statement that evaluates an expression, such as an invocation or an assignment. */
public record JavaExpressionStatement(JavaExpression expression) implements JavaStatement {

}
