// Stand-in for Forge's ForgeRegistries: an in-memory registry of entity types.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {
        private final Map<EntityType<?>, ResourceLocation> keys = new HashMap<>();

        public ResourceLocation getKey(EntityType<?> value) {
            return keys.get(value);
        }

        public void register(String name, EntityType<?> value) {
            // An invalid name gets a null key here, whereas Forge throws instead.
            keys.put(value, ResourceLocation.m_135820_(name));
        }
    };
}
