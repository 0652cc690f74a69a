package com.zaltaro.scnescompat;

import java.util.List;
import java.util.Map;

import net.geforcemods.securitycraft.api.OwnableBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Does Forge's and the game's part: starts the mod, loads its config, and lets mobs try to break blocks. */
public final class Example {
    static final BlockPos MINE = new BlockPos(0, 64, 0), CHEST = new BlockPos(1, 64, 0);

    static final class Skeleton extends Mob implements Enemy {
        Skeleton(EntityType<Skeleton> type) {
            super(type);
        }
    }

    /** Loads settings by name and fires the config load event, as Forge does. */
    static void load(Map<String, ?> settings) {
        Config.SPEC.load(settings);
        Config.onLoad(new ModConfigEvent(ModLoadingContext.get().config));
    }

    static Level level(boolean clientSide) {
        Level level = new Level(clientSide);
        level.blockEntities.put(MINE, new OwnableBlockEntity(new BlockState(new Block())));
        level.blockEntities.put(CHEST, new BlockEntity(new BlockState(new Block())));
        return level;
    }

    static <T extends Mob> EntityType<T> registered(String key) {
        EntityType<T> type = new EntityType<>();
        ForgeRegistries.ENTITY_TYPES.register(key, type);
        return type;
    }

    public static void main(String[] args) {
        new ScNesCompat();
        // This example stands for the game, so no mod caller is required.
        load(Map.of("debugLog", true, "extraGuardedEntities", List.of("minecraft:skeleton"), "requireModdedCaller", false));
        Level level = level(false);
        Map.of("zombie", new Zombie(registered("minecraft:zombie")), "a mod's zombie", new Zombie(registered("othermod:ghoul")) {},
                "skeleton", new Skeleton(registered("minecraft:skeleton"))).forEach((name, mob) -> Map.of("owned mine", MINE, "chest", CHEST).forEach((block, pos) -> {
            System.out.printf("%s breaks %s as breaker: stopped %b%n", name, block, ProtectionHelper.shouldBlock(level, pos, mob));
            // During its tick the mob is in context, and the game names no breaker.
            MobContext.set(mob);
            System.out.printf("%s breaks %s in its tick: stopped %b%n", name, block, ProtectionHelper.shouldBlock(level, pos, null));
            MobContext.clear();
        }));
    }
}
