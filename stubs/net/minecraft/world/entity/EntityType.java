// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {}
