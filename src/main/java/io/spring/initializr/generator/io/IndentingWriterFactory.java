package io.spring.initializr.generator.io;

/** Gives the indentation, such as a tab, that source code writers put before each nesting level. */
public record IndentingWriterFactory(String indent) {

}
