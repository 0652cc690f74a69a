// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockState state;

    /**
     * Takes only a state, while Minecraft's constructor also needs a type and a position.
     */
    public BlockEntity(BlockState state) {
        this.state = state;
    }

    public BlockState m_58900_() {
        return state;
    }
}
