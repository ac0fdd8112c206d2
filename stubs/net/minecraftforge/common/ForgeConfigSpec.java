// Stand-in for Forge's ForgeConfigSpec (also the base of NeoForge's ModConfigSpec): typed, commented values kept in a
// TOML file through night-config; loading corrects wrong types and out-of-range values and writes the file back.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final boolean autosave;
    private Path file;

    protected ForgeConfigSpec(List<ConfigValue<?>> values, boolean autosave) {
        this.values = List.copyOf(values);
        this.autosave = autosave;
        values.forEach(value -> value.spec = this);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /**
     * Here the spec parses the TOML itself, falls back to defaults on an unparseable file, and
     * always saves afterwards, so the file is rewritten in this stub's layout; in Forge the config
     * tracker loads the file and hands it to the spec.
     */
    public List<String> load(Path file) {
        this.file = file;
        List<String> corrections = new ArrayList<>();
        CommentedConfig read;
        try {
            read = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        } catch (ParsingException e) {
            corrections.add("unreadable file, defaults used");
            read = TomlFormat.newConfig();
        }
        for (ConfigValue<?> value : values) {
            Object raw = read.get(List.of(value.path));
            if (raw != null && !value.load(raw).equals(raw)) {
                corrections.add(value.path + " " + raw + " -> " + value.value);
            }
        }
        save();
        return corrections;
    }

    public void save() {
        if (file == null) {
            return;
        }
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> value : values) {
            out.set(List.of(value.path), value.value);
            out.setComment(List.of(value.path), value.comment());
        }
        try {
            Files.createDirectories(file.getParent());
            new TomlWriter().write(out, file, WritingMode.REPLACE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Defines only booleans and int ranges, with no push or pop, so every path is one top-level
     * key; Forge's builder also nests sections and defines enums, lists, longs and doubles.
     */
    public static class Builder {
        protected final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = {};
        private String translation;

        public Builder comment(String... lines) {
            comment = lines;
            return this;
        }

        public Builder translation(String key) {
            translation = key;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, path, defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(this, path, defaultValue, min, max);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values, true);
        }
    }

    public abstract static class ConfigValue<T> {
        public final String path;
        public final String translation;
        private final String[] comment;
        protected final T defaultValue;
        private T value;
        private ForgeConfigSpec spec;

        ConfigValue(Builder builder, String path, T defaultValue) {
            this.path = path;
            this.translation = builder.translation;
            this.comment = builder.comment;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
            builder.comment = new String[0];
            builder.translation = null;
            builder.values.add(this);
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
            if (spec.autosave) {
                spec.save();
            }
        }

        T load(Object raw) {
            value = correct(raw);
            return value;
        }

        abstract T correct(Object raw);

        String comment() {
            return " " + String.join("\n ", comment);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String path, boolean defaultValue) {
            super(builder, path, defaultValue);
        }

        @Override
        Boolean correct(Object raw) {
            return raw instanceof Boolean b ? b : defaultValue;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        public final int min;
        public final int max;

        IntValue(Builder builder, String path, int defaultValue, int min, int max) {
            super(builder, path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer correct(Object raw) {
            if (raw instanceof Integer || raw instanceof Long) {
                return (int) Math.max(min, Math.min(max, ((Number) raw).longValue()));
            }
            return defaultValue;
        }

        @Override
        String comment() {
            return super.comment() + "\n Range: " + min + " ~ " + max;
        }
    }
}
