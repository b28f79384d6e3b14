// Stand-in for Minecraft (not served here): a level holding block states and block entities; a block change updates the neighbours' shapes.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final RecipeManager recipeManager;
    private final RegistryAccess registryAccess = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean isClientSide, RecipeManager recipeManager) { this.isClientSide = isClientSide; this.recipeManager = recipeManager; }

    public boolean isClientSide() { return isClientSide; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** A new block gets a new block entity (an EntityBlock's); then each neighbour's updateShape may change it. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        states.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (old.getBlock() == state.getBlock()) {
            if (blockEntity != null) blockEntity.setBlockState(state);
        } else {
            if (blockEntity != null) blockEntities.remove(pos).setRemoved();
            if (state.getBlock() instanceof EntityBlock block && (blockEntity = block.newBlockEntity(pos, state)) != null) setBlockEntity(blockEntity);
        }
        // Neighbour shapes update whatever the flags and with no depth limit, where the game stops
        // nesting after 512; neighbour and client notices and onPlace or onRemove are never made
        // here.
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            BlockState neighbor = getBlockState(n), updated = neighbor.updateShape(d.getOpposite(), state, this, n, pos);
            if (updated != neighbor) setBlock(n, updated, flags);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    /**
     * Always leaves air and ignores isMoving; the game leaves the block's fluid, so a waterlogged
     * block turns to water.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }

    /** NeoForge calls onLoad once the block entity is in the level. */
    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        blockEntity.onLoad();
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) { return capability.getCapability(this, pos, null, null, context); }

    /** Sounds, entities and client updates go nowhere in this stand-in; a test may override these to watch them. */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source) {}
    public boolean addFreshEntity(Entity entity) { return true; }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
