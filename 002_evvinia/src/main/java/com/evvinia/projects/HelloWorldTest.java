/*
 * Prints one fixed test line to standard output and exits.
 */
package com.evvinia.projects;

public class HelloWorldTest {

	public HelloWorldTest() {
	}

	public static void main(String[] args) {
		System.out.println("Hello world ! (test)");
	}

}
