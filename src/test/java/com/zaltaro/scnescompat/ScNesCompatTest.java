/*
 * Tests the mod's config loading and its break decision on the stubbed game, asking
 * ProtectionHelper.shouldBlock about an owned block (MINE) or a plain one (CHEST). Config and
 * MobContext are static, and loading only overwrites the keys given, so each test depends on reset
 * restoring a baseline first.
 */
package com.zaltaro.scnescompat;

import static com.zaltaro.scnescompat.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScNesCompatTest {
    static {
        // Constructing the mod registers its config, as modStartAndConfigLoad asserts, and the
        // static block does it once.
        new ScNesCompat();
    }

    final Level level = level(false);
    /**
     * Its EntityType is never registered, yet the zombie is guarded under the baseline settings.
     */
    final Mob zombie = new Zombie(new EntityType<>());
    final Mob skeleton = new Skeleton(registered("minecraft:skeleton"));

    @BeforeEach
    void reset() {
        load(Map.of("guardAllMonsters", false, "extraGuardedEntities", List.of(), "requireModdedCaller", true,
                "callerPackagePrefixes", List.of()));
        MobContext.clear();
    }

    boolean stopped(Mob breaker) {
        return ProtectionHelper.shouldBlock(level, MINE, breaker);
    }

    @Test
    void modStartAndConfigLoad() {
        assertEquals(new ModConfig(ModConfig.Type.COMMON, Config.SPEC), ModLoadingContext.get().config);

        load(Map.of("guardAllMonsters", true, "extraGuardedEntities", List.of("minecraft:skeleton"),
                "requireModdedCaller", false, "callerPackagePrefixes", List.of("com.author."), "debugLog", true));
        assertTrue(Config.guardAllMonsters && Config.debug && !Config.requireModdedCaller);
        assertEquals(Set.of("minecraft:skeleton"), Config.extraEntities);
        assertEquals(List.of("com.author."), Config.callerPrefixes);

        // The spec now holds false, but a load event for another config is ignored, so Config
        // keeps the true read earlier.
        Config.SPEC.load(Map.of("guardAllMonsters", false));
        Config.onLoad(new ModConfigEvent(new ModConfig(ModConfig.Type.CLIENT, null)));
        assertTrue(Config.guardAllMonsters);

        // Entries are lowercased when read.
        load(Map.of("extraGuardedEntities", List.of("Minecraft:Skeleton")));
        assertEquals(Set.of("minecraft:skeleton"), Config.extraEntities);
    }

    @Test
    void guardedMobs() {
        assertTrue(Config.isGuarded(zombie));
        assertFalse(Config.isGuarded(skeleton));
        load(Map.of("extraGuardedEntities", List.of("minecraft:skeleton")));
        assertTrue(Config.isGuarded(skeleton));
        // Matching uses the registry key, which an unregistered type lacks.
        assertFalse(Config.isGuarded(new Skeleton(new EntityType<>())));
        load(Map.of("extraGuardedEntities", List.of("skeleton")));
        // Without its namespace, the id no longer matches.
        assertFalse(Config.isGuarded(skeleton));
        load(Map.of("guardAllMonsters", true));
        assertTrue(Config.isGuarded(skeleton));
    }

    @Test
    void breakDecision() {
        assertTrue(stopped(zombie));
        // A client-side level is not stopped, even for a guarded breaker.
        assertFalse(ProtectionHelper.shouldBlock(level(true), MINE, zombie));
        // CHEST's block entity is not ownable, so its break goes through.
        assertFalse(ProtectionHelper.shouldBlock(level, CHEST, zombie));
        assertFalse(stopped(skeleton));
        load(Map.of("requireModdedCaller", false));
        MobContext.set(zombie);
        // A guarded mob in context stops the break even though the named breaker is unguarded.
        assertTrue(stopped(skeleton));
    }

    @Test
    void contextBreakNeedsAModCaller() {
        MobContext.set(zombie);
        // JUnit's frames stand for another mod's code here.
        assertTrue(stopped(null));
        // Another thread's stack holds only this mod's and the JDK's frames.
        assertFalse(CompletableFuture.supplyAsync(() -> stopped(null)).join());

        // Once prefixes are set, only callers under them count: org.junit. matches the test's
        // frames, and com.author.nightmare. does not.
        load(Map.of("callerPackagePrefixes", List.of("org.junit.")));
        assertTrue(stopped(null));
        load(Map.of("callerPackagePrefixes", List.of("com.author.nightmare.")));
        assertFalse(stopped(null));
        // A guarded breaker is stopped even with no matching caller.
        assertTrue(stopped(zombie));
    }
}
