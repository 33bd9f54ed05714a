/*
 * Captures standard output, runs the two HelloWorld main methods in turn and checks the exact text
 * they print, each on its own line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class HelloWorldsTest {

    @Test
    void bothHelloWorldsPrintTheirLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            HelloWorld.main(new String[0]);
            com.evvinia.projects.HelloWorldTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String nl = System.lineSeparator();
        // Line endings follow the platform, and the first line keeps a space before its separator.
        assertEquals("Hello world ! " + nl + "Hello world ! (test)" + nl, printed.toString());
    }
}
