// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return withDefault(new BooleanValue(), defaultValue);
        }

        /**
         * The range is ignored here; Forge corrects out-of-range values on load.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return withDefault(new IntValue(), defaultValue);
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return withDefault(new LongValue(), defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }

        private static <T, V extends ConfigValue<T>> V withDefault(V value, T defaultValue) {
            value.value = defaultValue;
            return value;
        }
    }

    public static class ConfigValue<T> {
        T value;

        /**
         * Returns the default at once; Forge throws if read before the config loads.
         */
        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class LongValue extends ConfigValue<Long> {
    }
}
