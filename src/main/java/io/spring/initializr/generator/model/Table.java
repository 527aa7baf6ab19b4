package io.spring.initializr.generator.model;

/** A table of the project, whose API name names its controller. */
public class Table {

	private final String tableApiName;

	public Table(String tableApiName) {
		this.tableApiName = tableApiName;
	}

	public String getTableApiName() {
		return this.tableApiName;
	}

}
