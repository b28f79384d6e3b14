// Stand-in for Minecraft (not served here): a kind of entity, known by its registry id.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {}
