// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Declares only two of the many methods Forge's IForgeRegistry has.
 */
public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);

    void register(String name, V value);
}
