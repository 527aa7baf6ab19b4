/*
 * Lets a configuration load only when the id named in its ConditionalOnLanguage annotation equals
 * the id of the language held by the context's ProjectDescription bean, which ProjectGenerator
 * registers before refreshing.
 */
package io.spring.initializr.generator.condition;

import io.spring.initializr.generator.project.ProjectDescription;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/** The condition of {@link ConditionalOnLanguage}. */
class OnLanguageCondition implements Condition {

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		String id = (String) metadata.getAnnotationAttributes(ConditionalOnLanguage.class.getName()).get("value");
		return id.equals(context.getBeanFactory().getBean(ProjectDescription.class).getLanguage().id());
	}

}
