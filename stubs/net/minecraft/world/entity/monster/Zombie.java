// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class Zombie extends Mob implements Enemy {
    /**
     * Takes no Level, unlike Minecraft's Zombie constructor.
     */
    public Zombie(EntityType<? extends Zombie> type) {
        super(type);
    }
}
