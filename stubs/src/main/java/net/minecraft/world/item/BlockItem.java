// Stand-in for Minecraft (not served here): the item that places a block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    public Block getBlock() { return block; }

    /** Sets the block's placement state where the context places it; with none, nothing is placed. */
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = block.getStateForPlacement(context);
        if (state == null) return InteractionResult.FAIL;
        context.getLevel().setBlock(context.getClickedPos(), state, Block.UPDATE_ALL);
        return InteractionResult.SUCCESS;
    }
}
