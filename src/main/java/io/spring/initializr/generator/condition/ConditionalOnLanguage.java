package io.spring.initializr.generator.condition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/** Loads the annotated configuration only when the project description's language has the given id. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Conditional(OnLanguageCondition.class)
public @interface ConditionalOnLanguage {

	String value();

}
