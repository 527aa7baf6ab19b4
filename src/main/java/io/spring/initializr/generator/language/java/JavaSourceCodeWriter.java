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
import java.util.stream.Collectors;

/** Writes each {@link JavaCompilationUnit} to a .java file in the folder of its package. */
public class JavaSourceCodeWriter implements SourceCodeWriter<JavaSourceCode> {

	private final IndentingWriterFactory indentingWriterFactory;

	public JavaSourceCodeWriter(IndentingWriterFactory indentingWriterFactory) {
		this.indentingWriterFactory = indentingWriterFactory;
	}

	@Override
	public void writeTo(Path directory, JavaSourceCode sourceCode) throws IOException {
		for (JavaCompilationUnit compilationUnit : sourceCode.getCompilationUnits()) {
			Path file = directory.resolve(compilationUnit.getPackageName().replace('.', '/'))
				.resolve(compilationUnit.getName() + ".java");
			Files.createDirectories(file.getParent());
			Files.writeString(file, write(compilationUnit));
		}
	}

	private String write(JavaCompilationUnit compilationUnit) {
		String indent = this.indentingWriterFactory.indent();
		Set<String> imports = new TreeSet<>();
		StringBuilder body = new StringBuilder();
		for (JavaTypeDeclaration type : compilationUnit.getTypeDeclarations()) {
			body.append(modifiers(type.getModifiers())).append("class ").append(type.getName()).append(" {\n\n");
			for (JavaFieldDeclaration field : type.getFieldDeclarations()) {
				body.append(indent).append(modifiers(field.getModifiers()))
					.append(typeName(field.getReturnType(), imports)).append(' ').append(field.getName()).append(";\n\n");
			}
			for (JavaMethodDeclaration method : type.getMethodDeclarations()) {
				for (Annotation annotation : method.getAnnotations()) {
					body.append(indent).append('@').append(typeName(annotation.name(), imports)).append('\n');
				}
				String returnType = typeName(method.getReturnType(), imports);
				body.append(indent).append(modifiers(method.getModifiers()))
					.append(returnType.isEmpty() ? "" : returnType + " ").append(method.getName()).append('(')
					.append(method.getParameters().stream()
						.map((parameter) -> typeName(parameter.type(), imports) + " " + parameter.name())
						.collect(Collectors.joining(", ")))
					.append(") {\n");
				for (JavaStatement statement : method.getStatements()) {
					body.append(indent.repeat(2)).append(statement(statement)).append(";\n");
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
		return (modifiers != 0) ? Modifier.toString(modifiers) + " " : "";
	}

	/**
	 * Imports the qualified type that a type name starts with, unless it is in java.lang,
	 * and returns the name as written: its simple name with any generic or array suffix.
	 */
	private String typeName(String type, Set<String> imports) {
		String qualifiedName = type.split("[<\\[]")[0];
		int dot = qualifiedName.lastIndexOf('.');
		if (dot > 0 && !qualifiedName.substring(0, dot).equals("java.lang")) {
			imports.add(qualifiedName);
		}
		return type.substring(dot + 1);
	}

	private String statement(JavaStatement statement) {
		if (statement instanceof JavaReturnStatement returnStatement) {
			return "return " + expression(returnStatement.expression());
		}
		return expression(((JavaExpressionStatement) statement).expression());
	}

	private String expression(JavaExpression expression) {
		if (expression instanceof JavaMethodFieldDeclaration assignment) {
			return assignment.field() + " = " + assignment.value();
		}
		JavaMethodInvocation invocation = (JavaMethodInvocation) expression;
		String target = invocation.target().substring(invocation.target().lastIndexOf('.') + 1);
		return ("new".equals(invocation.name()) ? "new " + target : target + "." + invocation.name()) + "("
				+ String.join(", ", invocation.arguments()) + ")";
	}

}
