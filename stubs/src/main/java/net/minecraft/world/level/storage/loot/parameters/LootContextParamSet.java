// Stand-in for Minecraft (not served here): the kind of context a loot table is rolled in, named as tables give their type.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {}
