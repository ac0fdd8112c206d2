/*
 * Runs one Console per start and captures everything it prints in a UTF-8 buffer; run feeds lines
 * in order and returns only the text they added, so each assertion sees only its own batch.
 */
package com.milelor.hordehoard;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Console;

/** Drives the stand-in server console of one start, as a user typing lines would. */
final class Server {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final Console console;

    Server(String loader, boolean client, Path dir) throws Exception {
        console = new Console(loader, client, dir, new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    String log() {
        return out.toString(StandardCharsets.UTF_8);
    }

    String run(String... lines) throws Exception {
        int from = log().length();
        for (String line : lines)
            console.exec(line);
        return log().substring(from);
    }

    /** The entity's feet height, as `show` prints it. */
    double y(String entity) throws Exception {
        // Reads the second number of the first " at (x, y," in show's output: "at (0.50, 64.00,"
        // gives 64.0.
        Matcher m = Pattern.compile(" at \\([-\\d.]+, ([-\\d.]+),").matcher(run("show " + entity));
        m.find();
        return Double.parseDouble(m.group(1));
    }

    static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
