package io.spring.initializr.generator.spring.code;

import io.spring.initializr.generator.language.TypeDeclaration;

import org.springframework.core.Ordered;

/**
 * A {@link Ordered ordered} callback interface used to customize a controller type.
 *
 * @param <T> The type of the controller class
 */
@FunctionalInterface
public interface ControllerApplicationTypeCustomizer<T extends TypeDeclaration> extends Ordered {

	/**
	 * Customize the controller type.
	 * @param typeDeclaration the type declaration
	 */
	void customize(T typeDeclaration);

	/**
	 * Default order is 0; customizers run in ascending order, so a lower value runs earlier.
	 */
	@Override
	default int getOrder() {
		return 0;
	}

}
