package com.zaltaro.scnescompat;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Mod de compatibilidad que impide que zombies (y otras mobs configurables) rompan bloques
 * con dueño de SecurityCraft.
 */
@Mod(ScNesCompat.MODID)
public class ScNesCompat {
    /**
     * This also names the mod whose event bus delivers config events to Config.
     */
    public static final String MODID = "securitycraft_nes_compat";
    public static final String ROOT_PACKAGE = "com.zaltaro.scnescompat.";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ScNesCompat() {
        // This is a COMMON config, and loading it fires the event that fills Config's cached
        // fields.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
