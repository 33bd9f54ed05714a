/**
 * Prints a fixed greeting to standard output when run as a program.
 */
public class HelloWorld {
	
	public static void main(String[] args) {
		System.out.println("Hello world ! ");
	}

}
