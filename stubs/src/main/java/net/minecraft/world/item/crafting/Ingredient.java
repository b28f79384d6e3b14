// Stand-in for Minecraft (not served here): the items that a recipe slot accepts: listed items and item tags.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(new Value[0]);

    private final Value[] values;

    private Ingredient(Value[] values) { this.values = values; }

    public static Ingredient of(ItemLike... items) { return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }

    public static Ingredient of(ItemStack... items) {
        Value[] values = Arrays.stream(items).filter(s -> !s.isEmpty()).map(ItemValue::new).toArray(Value[]::new);
        return values.length == 0 ? EMPTY : new Ingredient(values);
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(new Value[]{new TagValue(tag)}); }

    public Value[] getValues() { return values; }

    /** The items of every value, a tag's as bound now. */
    public ItemStack[] getItems() { return Arrays.stream(values).flatMap(v -> v.getItems().stream()).toArray(ItemStack[]::new); }

    public boolean test(ItemStack stack) {
        if (isEmpty()) return stack.isEmpty();
        // getItems is rebuilt on every test here, so tag changes show at once; the game keeps the
        // list from its first call.
        return Arrays.stream(getItems()).anyMatch(s -> s.is(stack.getItem()));
    }

    public boolean isEmpty() { return values.length == 0; }

    /** NeoForge's custom ingredients; this stand-in has none. */
    public boolean isCustom() { return false; }

    public interface Value {
        Collection<ItemStack> getItems();
    }

    public record ItemValue(ItemStack item) implements Value {
        public Collection<ItemStack> getItems() { return List.of(item); }
    }

    public record TagValue(TagKey<Item> tag) implements Value {
        public Collection<ItemStack> getItems() {
            List<ItemStack> items = new ArrayList<>();
            BuiltInRegistries.ITEM.getTag(tag).ifPresent(set -> set.forEach(h -> items.add(new ItemStack(h.value()))));
            return items;
        }
    }
}
