/*
 * Builds a Forge config spec that controls which mobs may not break owned blocks and how the
 * calling mod is detected, then copies its values into volatile static fields. All entries are
 * defined on one shared builder before SPEC is built. onLoad refreshes the fields when a config
 * event for this spec arrives; until then they hold the same defaults the spec declares. isGuarded
 * reads those fields.
 */
package com.zaltaro.scnescompat;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Configuración del mod. Por defecto cubre cualquier mob que derive de Zombie; se puede ampliar
 * a todos los monstruos o a tipos de entidad concretos, y ajustar la detección del mod llamante
 * por la pila de llamadas.
 */
@Mod.EventBusSubscriber(modid = ScNesCompat.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Config {
    private Config() {}

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue GUARD_ALL_MONSTERS = BUILDER
            .comment("If true, ALL monsters (not just zombies) are prevented from breaking SecurityCraft owned blocks.")
            .define("guardAllMonsters", false);

    /**
     * The validator accepts only strings for which ResourceLocation.m_135820_ returns non-null, so
     * other entries are rejected.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> EXTRA_ENTITIES = BUILDER
            .comment("Extra entity IDs (besides anything extending Zombie) that cannot break SecurityCraft blocks. "
                    + "Example: [\"minecraft:skeleton\"]")
            .defineListAllowEmpty("extraGuardedEntities", List.of(), o -> o instanceof String s && ResourceLocation.m_135820_(s) != null);

    private static final ForgeConfigSpec.BooleanValue REQUIRE_MODDED_CALLER = BUILDER
            .comment("Only block if a mod's code is in the call stack (not vanilla / SecurityCraft).",
                    "Helps prevent false positives, e.g., a zombie stepping on a SecurityCraft mine and making it disappear when exploding.")
            .define("requireModdedCaller", true);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CALLER_PREFIXES = BUILDER
            .comment("Optional: Package prefixes of the mod breaking blocks (e.g., [\"com.author.nightmare\"]).",
                    "If the list is NOT empty, it only blocks when one of these packages appears in the call stack.",
                    "Leave empty for auto-detection.")
            .defineListAllowEmpty("callerPackagePrefixes", List.of(), o -> o instanceof String);

    private static final ForgeConfigSpec.BooleanValue DEBUG = BUILDER
            .comment("Log a message every time a block break is blocked (useful for tuning callerPackagePrefixes).")
            .define("debugLog", false);

    /**
     * Must stay after every define call, because entries defined after build() are not part of
     * SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Written by onLoad and read elsewhere, so volatile makes new values visible across threads;
     * the collections below are replaced whole, never changed in place.
     */
    public static volatile boolean guardAllMonsters = false;
    public static volatile boolean requireModdedCaller = true;
    public static volatile boolean debug = false;
    public static volatile Set<String> extraEntities = Set.of();
    public static volatile List<String> callerPrefixes = List.of();

    @SubscribeEvent
    static void onLoad(ModConfigEvent event) {
        // The event can carry another config, so only this spec's load or reload updates the
        // fields.
        if (event.getConfig().getSpec() != SPEC) return;
        guardAllMonsters = GUARD_ALL_MONSTERS.get();
        requireModdedCaller = REQUIRE_MODDED_CALLER.get();
        debug = DEBUG.get();
        // Duplicate IDs collapse in the set, and lookups in isGuarded match the exact string, such
        // as "minecraft:skeleton".
        extraEntities = EXTRA_ENTITIES.get().stream().map(String::valueOf).collect(Collectors.toUnmodifiableSet());
        callerPrefixes = CALLER_PREFIXES.get().stream().map(String::valueOf).collect(Collectors.toUnmodifiableList());
    }

    public static boolean isGuarded(Mob mob) {
        // Checks run from broadest to narrowest, and a Zombie subclass is guarded whatever the
        // config says.
        if (mob instanceof Zombie) return true; // cualquier mod que extienda Zombie, lo conozca o no.
        if (guardAllMonsters && mob instanceof Enemy) return true;
        // An empty list skips the registry lookup.
        if (extraEntities.isEmpty()) return false;
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        // An unregistered type yields a null key and is not guarded; a skeleton with
        // extraGuardedEntities ["minecraft:skeleton"] returns true.
        return key != null && extraEntities.contains(key.toString());
    }
}
