// Stand-in for NeoForge's ModConfigSpec: values by path, at their defaults until set as a loaded file would.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ModConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> ConfigValue<T> get(String path) {
        return (ConfigValue<T>) this.values.get(path);
    }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new HashMap<>();

        public Builder push(String name) {
            this.path.add(name);
            return this;
        }

        public Builder pop() {
            this.path.remove(this.path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            // Drops the comment, which NeoForge writes into the config file.
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return this.add(name, new BooleanValue(defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            // Ignores min and max, whereas NeoForge corrects out-of-range values on load.
            return this.add(name, new DoubleValue(defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(Map.copyOf(this.values));
        }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            List<String> full = new ArrayList<>(this.path);
            full.add(name);
            this.values.put(String.join(".", full), value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) {
            this.value = defaultValue;
        }

        public T get() {
            // Returns the default even before loading, whereas NeoForge throws until the config is
            // loaded.
            return this.value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) {
            super(defaultValue);
        }
    }
}
