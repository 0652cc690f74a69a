// Stand-in for SecurityCraft's OwnableBlockEntity.
package net.geforcemods.securitycraft.api;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no owner, unlike SecurityCraft's, which stores one.
 */
public class OwnableBlockEntity extends BlockEntity implements IOwnable {
    public OwnableBlockEntity(BlockState state) {
        super(state);
    }
}
