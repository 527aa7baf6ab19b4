package io.spring.initializr.generator.language.java;

/** An invocation of a method on a target, or of a constructor when the name is {@code new}. */
public record JavaMethodInvocation(String target, String name, String... arguments) implements JavaExpression {

}
