// Stand-in server console: starts the game in its own class loader for one mod loader and feeds it console lines.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class Console {
    private final ClassLoader loader;
    private final Method exec;

    public Console(String loaderName, boolean client, Path dir, PrintStream out) throws Exception {
        loader = new GameClassLoader(loaderName);
        Class<?> game = Class.forName("standin.Game", true, loader);
        call(game.getMethod("start", String.class, boolean.class, Path.class, PrintStream.class), loaderName, client, dir, out);
        exec = game.getMethod("exec", String.class);
    }

    public ClassLoader loader() {
        return loader;
    }

    public void exec(String line) throws Exception {
        call(exec, line);
    }

    private void call(Method method, Object... args) throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(args.length > 0 ? args[0] : "fabric", args.length > 1 && args[1].equals("client"), Path.of(args.length > 2 ? args[2] : "run"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Unlike the real server's stop command, "stop" here only ends the read loop, as does the
        // end of input; nothing is saved and no shutdown is run.
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
            console.exec(line);
    }
}
