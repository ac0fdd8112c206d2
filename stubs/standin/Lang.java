// Stand-in for Minecraft's Language: en_us translations from the mod's lang file plus the game's own keys the mod uses.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Lang {
    private static Map<String, String> table;

    private Lang() {
    }

    public static synchronized String get(String key) {
        if (table == null) {
            table = load();
        }
        return table.getOrDefault(key, key);
    }

    private static Map<String, String> load() {
        // Only three vanilla keys exist here, unlike Minecraft's Language, which holds all of
        // them; any other game key comes back as the key itself.
        Map<String, String> map = new HashMap<>(Map.of("gui.done", "Done", "options.on", "ON", "options.off", "OFF"));
        InputStream in = Lang.class.getClassLoader().getResourceAsStream("assets/horde_hoard/lang/en_us.json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    map.put(e.getKey(), e.getValue().getAsString());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return map;
    }
}
