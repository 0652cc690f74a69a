// Stand-in for Forge's ForgeConfigSpec: settings by path, each with its default until loaded.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final Map<String, ConfigValue<?>> values = new HashMap<>();

    /** Takes each setting by name, as Forge reads the config file; an invalid value is not taken. */
    public void load(Map<String, ?> settings) {
        settings.forEach((path, value) -> {
            ConfigValue<?> setting = values.get(path);
            // An invalid or unknown value leaves the current one, maybe from an earlier load,
            // whereas Forge corrects an invalid value instead of keeping the old one.
            if (setting != null && setting.validator.test(value)) setting.value = value;
        });
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Drops the comment, which Forge writes into the config file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(path, new BooleanValue(), defaultValue, o -> o instanceof Boolean);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(path, new ConfigValue<>(), defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <V extends ConfigValue<?>> V add(String path, V setting, Object defaultValue, Predicate<Object> validator) {
            setting.value = defaultValue;
            setting.validator = validator;
            spec.values.put(path, setting);
            return setting;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        Predicate<Object> validator;
        Object value;

        @SuppressWarnings("unchecked")
        public T get() {
            return (T) value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
