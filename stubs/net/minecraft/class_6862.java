// Stand-in for Minecraft's TagKey; contents load from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public record class_6862<T>(class_2960 registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry.identifier(), id);
    }

    /**
     * Rereads the JSON from the classpath on each call, taking only plain ids and # references;
     * Minecraft binds tags at data load and also accepts object entries.
     */
    public boolean contains(class_2960 entry) {
        return load(registry.getPath(), id).contains(entry);
    }

    private static Set<class_2960> load(String folder, class_2960 id) {
        Set<class_2960> values = new HashSet<>();
        String path = "data/" + id.getNamespace() + "/tags/" + folder + "/" + id.getPath() + ".json";
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null)
                return values;
            for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                String name = value.getAsString();
                if (name.startsWith("#"))
                    values.addAll(load(folder, class_2960.method_60654(name.substring(1))));
                else
                    values.add(class_2960.method_60654(name));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return values;
    }
}
