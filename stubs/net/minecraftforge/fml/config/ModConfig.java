// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

public record ModConfig(Type getType, IConfigSpec<?> getSpec) {
    public enum Type { COMMON, CLIENT, SERVER }
}
