// Stand-in for Minecraft (not served here): the vanilla item tags the project names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> COAL_ORES = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("coal_ores"));
}
