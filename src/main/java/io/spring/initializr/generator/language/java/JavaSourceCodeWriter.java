/*
 * Turns each compilation unit into Java text and writes it to a file in its package's folder. Each
 * type's body is built first; meanwhile typeName shortens every qualified name it meets and
 * records it in a sorted set. The package line and those imports are prepended afterwards.
 */
package io.spring.initializr.generator.language.java;

import io.spring.initializr.generator.io.IndentingWriterFactory;
import io.spring.initializr.generator.language.Annotation;
import io.spring.initializr.generator.language.SourceCodeWriter;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Writes each {@link JavaCompilationUnit} to a .java file in the folder of its package. */
public class JavaSourceCodeWriter implements SourceCodeWriter<JavaSourceCode> {

	/**
	 * Group 1 is a dotted lowercase prefix with its trailing dot, and group 2 is the capitalised
	 * simple name after it; in java.util.List<java.lang.Long> it matches java.util.List and
	 * java.lang.Long.
	 */
	private static final Pattern QUALIFIED_NAME = Pattern.compile("\\b((?:[a-z]\\w*\\.)+)([A-Z]\\w*)");

	private final IndentingWriterFactory indentingWriterFactory;

	public JavaSourceCodeWriter(IndentingWriterFactory indentingWriterFactory) {
		this.indentingWriterFactory = indentingWriterFactory;
	}

	@Override
	public void writeTo(Path directory, JavaSourceCode sourceCode) throws IOException {
		for (JavaCompilationUnit compilationUnit : sourceCode.getCompilationUnits()) {
			Path file = directory.resolve(compilationUnit.getPackageName().replace('.', '/'))
				.resolve(compilationUnit.getName() + ".java");
			// Files.writeString does not create missing parent folders, so they are made first;
			// folders that already exist are left as they are.
			Files.createDirectories(file.getParent());
			Files.writeString(file, write(compilationUnit));
		}
	}

	private String write(JavaCompilationUnit compilationUnit) {
		String indent = this.indentingWriterFactory.indent();
		// A TreeSet drops duplicate imports and sorts them, which fixes their order in the output.
		Set<String> imports = new TreeSet<>();
		StringBuilder body = new StringBuilder();
		for (JavaTypeDeclaration type : compilationUnit.getTypeDeclarations()) {
			type.getAnnotations().forEach((annotation) -> body.append(annotation(annotation, imports)).append('\n'));
			body.append(modifiers(type.getModifiers())).append("class ").append(type.getName()).append(" {\n\n");
			for (JavaFieldDeclaration field : type.getFieldDeclarations()) {
				body.append(indent).append(modifiers(field.getModifiers()))
					.append(typeName(field.getReturnType(), imports)).append(' ').append(field.getName()).append(";\n\n");
			}
			for (JavaMethodDeclaration method : type.getMethodDeclarations()) {
				for (Annotation annotation : method.getAnnotations()) {
					body.append(indent).append(annotation(annotation, imports)).append('\n');
				}
				// An empty return type stays empty after typeName, so neither a type nor a space
				// is written.
				String returnType = typeName(method.getReturnType(), imports);
				body.append(indent).append(modifiers(method.getModifiers()))
					.append(returnType.isEmpty() ? "" : returnType + " ").append(method.getName()).append('(')
					.append(method.getParameters().stream()
						.map((parameter) -> Stream.of(parameter.annotations()).map((annotation) -> annotation(annotation, imports) + " ")
							.collect(Collectors.joining()) + typeName(parameter.type(), imports) + " " + parameter.name())
						.collect(Collectors.joining(", ")))
					.append(") {\n");
				for (JavaStatement statement : method.getStatements()) {
					body.append(indent.repeat(2)).append(statement(statement, imports)).append(";\n");
				}
				body.append(indent).append("}\n\n");
			}
			body.append("}\n");
		}
		StringBuilder source = new StringBuilder("package " + compilationUnit.getPackageName() + ";\n\n");
		imports.forEach((name) -> source.append("import ").append(name).append(";\n"));
		return source.append(imports.isEmpty() ? "" : "\n").append(body).toString();
	}

	private String modifiers(int modifiers) {
		// Modifier.toString writes the flags in canonical order, so PRIVATE | FINAL gives private
		// final plus a space, while zero writes nothing.
		return (modifiers != 0) ? Modifier.toString(modifiers) + " " : "";
	}

	private String annotation(Annotation annotation, Set<String> imports) {
		// Attributes are joined as given and not passed through typeName, so a qualified name
		// inside them is neither shortened nor imported.
		return "@" + typeName(annotation.name(), imports)
				+ ((annotation.attributes().length > 0) ? "(" + String.join(", ", annotation.attributes()) + ")" : "");
	}

	/**
	 * Imports each qualified type name that a type or an expression holds, unless it is in
	 * java.lang, and returns the text with those names written as simple names.
	 */
	private String typeName(String type, Set<String> imports) {
		return QUALIFIED_NAME.matcher(type).replaceAll((name) -> {
			// java.lang names are shortened but not imported: java.util.List<java.lang.Long>
			// returns List<Long> and adds only java.util.List.
			if (!name.group(1).equals("java.lang.")) {
				imports.add(name.group());
			}
			return name.group(2);
		});
	}

	private String statement(JavaStatement statement, Set<String> imports) {
		if (statement instanceof JavaReturnStatement returnStatement) {
			return "return " + expression(returnStatement.expression(), imports);
		}
		// Any statement that is not a return is cast to JavaExpressionStatement, so another
		// JavaStatement type throws ClassCastException.
		return expression(((JavaExpressionStatement) statement).expression(), imports);
	}

	private String expression(JavaExpression expression, Set<String> imports) {
		if (expression instanceof JavaMethodFieldDeclaration assignment) {
			// Assignments bypass typeName, so their field and value are written exactly as given
			// and add no imports.
			return assignment.field() + " = " + assignment.value();
		}
		JavaMethodInvocation invocation = (JavaMethodInvocation) expression;
		String target = typeName(invocation.target(), imports);
		// The name new gives new Target(args), and any other name gives target.name(args); for
		// example, target BookService, name getBook and argument id give BookService.getBook(id).
		return ("new".equals(invocation.name()) ? "new " + target : target + "." + invocation.name()) + "("
				+ Stream.of(invocation.arguments()).map((argument) -> typeName(argument, imports))
					.collect(Collectors.joining(", ")) + ")";
	}

}
