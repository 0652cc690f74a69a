// Stand-in for Forge's ModConfigEvent.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.config.ModConfig;

public record ModConfigEvent(ModConfig getConfig) {}
