// Stand-in for a mod loader's game class loader (Knot on Fabric/Quilt, the module layer on Forge/NeoForge):
// child-first, one per start, so each start has its own statics; on Fabric/Quilt it applies the mod's mixins.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class GameClassLoader extends ClassLoader implements Supplier<List<String>> {
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.");
    private final Mixins mixins;
    private List<String> held = new ArrayList<>();

    public GameClassLoader(String loader) throws IOException {
        super(GameClassLoader.class.getClassLoader());
        boolean quilt = loader.equals("quilt");
        mixins = quilt || loader.equals("fabric") ? new Mixins(getParent(), quilt) : null;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Unlike ClassLoader's default parent-first delegation, any name outside these prefixes is
        // defined here from the parent's .class resource, so each loader holds its own copy of
        // such a class, with its own statics.
        if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = findClass(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null) {
            throw new ClassNotFoundException(name);
        }
        List<String> applied = new ArrayList<>();
        byte[] bytes;
        try (InputStream in = url.openStream()) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        if (mixins != null) {
            bytes = mixins.apply(name, bytes, applied);
        }
        Class<?> c = defineClass(name, bytes, 0, bytes.length);
        if (held != null) {
            held.addAll(applied);
            return c;
        }
        for (String line : applied) {
            try {
                loadClass("standin.Hooks").getMethod("print", String.class).invoke(null, line);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return c;
    }

    // The [mixin] lines of classes loaded before the start could print; later ones print at once.
    @Override
    public synchronized List<String> get() {
        List<String> lines = held;
        held = null;
        return lines;
    }
}
