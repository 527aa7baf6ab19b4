/*
 * Builds a project description from the command line, lets ProjectGenerator write the project
 * under the given root, then prints each regular file found there followed by its content. The
 * first argument is the root, the second the package, and any further ones become tables. Fewer
 * than two arguments fail with an ArrayIndexOutOfBoundsException before anything is generated.
 */
import io.spring.initializr.generator.buildsystem.BuildSystem;
import io.spring.initializr.generator.language.java.JavaLanguage;
import io.spring.initializr.generator.model.Table;
import io.spring.initializr.generator.project.MutableProjectDescription;
import io.spring.initializr.generator.project.ProjectGenerator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/** Generates the controllers of a Java project: arguments are the project root, the package and table API names. */
public class GenerateControllers {

	public static void main(String[] args) throws IOException {
		MutableProjectDescription description = new MutableProjectDescription();
		description.setPackageName(args[1]);
		description.setBuildSystem(new BuildSystem());
		description.setLanguage(new JavaLanguage());
		// With exactly two arguments the sublist is empty and no table is added.
		for (String tableApiName : List.of(args).subList(2, args.length)) {
			description.getTables().add(new Table(tableApiName));
		}
		Path projectRoot = Path.of(args[0]);
		new ProjectGenerator().generate(description, projectRoot);
		try (Stream<Path> files = Files.walk(projectRoot)) {
			for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
				System.out.println(file + "\n" + Files.readString(file));
			}
		}
	}

}
