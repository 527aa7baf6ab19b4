package io.spring.initializr.generator.language;

import java.io.IOException;
import java.nio.file.Path;

/** Writes {@link SourceCode} as files under a directory. */
@FunctionalInterface
public interface SourceCodeWriter<S extends SourceCode<?, ?>> {

	void writeTo(Path directory, S sourceCode) throws IOException;

}
