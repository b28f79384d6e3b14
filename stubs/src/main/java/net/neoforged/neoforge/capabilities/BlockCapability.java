// Stand-in for NeoForge (not served here): something a block offers from one side, found through its block entity.
package net.neoforged.neoforge.capabilities;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
    private final BiFunction<BlockEntity, C, T> provider;

    BlockCapability(BiFunction<BlockEntity, C, T> provider) { this.provider = provider; }

    /** Null when the block has no block entity or it offers nothing. */
    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        if (blockEntity == null) blockEntity = level.getBlockEntity(pos);
        return blockEntity == null ? null : provider.apply(blockEntity, context);
    }
}
