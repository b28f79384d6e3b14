/*
 * Generates an example Patchouli book with a top-level category, a nested sub-category, and
 * entries that show a multiblock page, spotlight pages with several kinds of item, formatted text
 * pages and a crafting recipe page. buildBook creates the PatchouliBook and then calls four
 * helpers on it in a fixed order. addCategories stores both categories in fields that the three
 * entry helpers read, so it has to run first; otherwise those helpers would pass null categories.
 * The registries lookup kept from the constructor is used later to resolve the goat horn's
 * instrument.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.example_java;

import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBook;
import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBookCategory;
import dev.galberio.mods.patchoulidatagen.patchouli.multiblock.PatchouliMultiblock;
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.CraftingRecipePage;
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.MultiblockPage;
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.SpotlightPage;
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.TextPage;
import dev.galberio.mods.patchoulidatagen.patchouli.provider.PatchouliBookProvider;
import dev.galberio.mods.patchoulidatagen.patchouli.provider.TextColor;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Instruments;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndRodBlock;
import net.neoforged.neoforge.common.Tags;

import org.jetbrains.annotations.NotNull;

public class ExampleBookProviderJava extends PatchouliBookProvider {

    /**
     * Stored here as well as being passed to super, because callGoatHorn reads it to look up the
     * instrument registry.
     */
    private final HolderLookup.Provider registries;

    /**
     * Both categories stay null until addCategories runs during buildBook; after that they are
     * shared by the entry helpers.
     */
    private PatchouliBookCategory categoryOne;
    private PatchouliBookCategory innerCategory;

    public ExampleBookProviderJava(@NotNull DataGenerator generator, @NotNull HolderLookup.Provider registries, @NotNull String bookId) {
        super(generator, registries, bookId);
        this.registries = registries;
    }

    @NotNull
    @Override
    public PatchouliBook buildBook() {
        var book = new PatchouliBook("patchoulidatagen", "Generated via Java!", "This book was generated using the Patchouli DataGen library in Java.");

        book.setCreativeTab("minecraft:tools_and_utilities");

        addCategories(book);
        addArtificialEndPortalEntry(book);
        addSpotlightEntry(book);
        addTextAndRecipeEntry(book);

        return book;
    }

    private void addCategories(PatchouliBook book) {
        categoryOne = book.category(
                "category_one",
                "Category One Java",
                "This is the first category in the Java-generated book.",
                Items.DIRT
        );

        // Passing categoryOne as the last argument nests this category under it, which is why
        // categoryOne has to be created first.
        innerCategory = book.category(
                "inner_category",
                "Inner Category",
                "This is a sub-category inside Category One.",
                Items.COBBLESTONE,
                categoryOne
        );
    }

    private void addArtificialEndPortalEntry(PatchouliBook book) {
        book.entry(
                "artificial_end_portal", innerCategory, "Artificial End Portal", Items.END_PORTAL_FRAME,
                bookEntry -> {

                    // The multiblock page gets its structure from artificialEndPortal, which
                    // builds a new PatchouliMultiblock on each call.
                    var multiblockPage = new MultiblockPage("Artificial End Portal");
                    multiblockPage.setMultiblock(artificialEndPortal());
                    bookEntry.page(multiblockPage);

                }
        );
    }

    private void addSpotlightEntry(PatchouliBook book) {
        book.entry(
                "multiple_items_test", categoryOne, "Test", Items.DIAMOND,
                bookEntry -> {

                    //MARK: Spotlight
                    var multiItemSpotlightPage = new SpotlightPage();
                    // One spotlight page receives four item sources in a row: an item tag, a plain
                    // item, a stack of five apples and a stack carrying a custom name.
                    multiItemSpotlightPage.item(ItemTags.COAL_ORES);
                    multiItemSpotlightPage.item(Items.DIAMOND_SHOVEL);
                    // getDefaultInstance returns a count-one stack, and copyWithCount gives a copy
                    // with count 5, so this entry is a stack of five.
                    multiItemSpotlightPage.item(Items.APPLE.getDefaultInstance().copyWithCount(5));
                    multiItemSpotlightPage.item(namedGoldenHoe());
                    multiItemSpotlightPage.setText("Test");
                    bookEntry.page(multiItemSpotlightPage);

                    var instrumentSpotlightPage = new SpotlightPage();
                    instrumentSpotlightPage.item(callGoatHorn());
                    instrumentSpotlightPage.setText("Instrument");
                    bookEntry.page(instrumentSpotlightPage);

                }
        );
    }

    private void addTextAndRecipeEntry(PatchouliBook book) {
        book.entry(
                "entry_one_java", categoryOne, "One!!!", Items.APPLE,
                bookEntry -> {

                    //MARK: Text
                    var textPage = new TextPage(
                            lines(
                                    "This is a line of text.",
                                    "Here's another line of text.",
                                    TextColor.DARK_GREEN + "DARK GREEN$() text!"
                            ),
                            "Welcome to Java DataGen"
                    );
                    // The TextPage constructor takes the body first and the title second. In the
                    // third line, the dark green code lasts only up to the $() reset, so "text!"
                    // falls back to the default colour.
                    bookEntry.page(textPage);

                    //MARK: Text again
                    var bulletPointsPage = new TextPage(
                            "$(li)" + TextColor.RED + "list$(li)next line but still red because of no reset$(br)" +
                                    "Not in the list any more but STILL RED!$(br)$()Now it's good :)$(br)" +
                                    colored(TextColor.GOLD, "This is gold text using the Color enum!"),
                            null
                    );
                    // This page has no title (null) and shows that $(li) and $(br) do not end a
                    // colour. The red from the first list item carries through two line breaks
                    // until the $() reset, and the last sentence then goes through colored with
                    // TextColor.GOLD.
                    bookEntry.page(bulletPointsPage);

                    //crafting page
                    var craftingPage = new CraftingRecipePage(Items.STICK);
                    // The page text is a translatable component using the vanilla stick name key,
                    // so it resolves in the reader's language rather than as fixed English.
                    craftingPage.text(Component.translatable("item.minecraft.stick"));
                    // The anchor names this page so that a link can point at it within the entry.
                    craftingPage.setAnchor("anchor");
                    bookEntry.page(craftingPage);

                }
        );
    }

    /**
     * Six 5x5 layers are listed in order. The first two each place a single block at the centre
     * cell, end stone and then an end rod. Two empty layers follow, then an obsidian ring, then a
     * 3x3 end stone square.
     */
    private PatchouliMultiblock artificialEndPortal() {
        var multiblock = new PatchouliMultiblock();

        multiblock.setSymmetrical(true);

        multiblock.layer(
                "     ",
                "     ",
                "  E  ",
                "     ",
                "     "
        );
        multiblock.layer(
                "     ",
                "     ",
                "  R  ",
                "     ",
                "     "
        );
        multiblock.layer(
                "     ",
                "     ",
                "     ",
                "     ",
                "     "
        );

        multiblock.layer(
                "     ",
                "     ",
                "     ",
                "     ",
                "     "
        );

        // The ring uses 16 obsidian cells: 5 + 5 on the first and last rows, and 3 + 3 on the side
        // columns of the middle rows. That leaves a 3x3 interior with '0' at its centre.
        multiblock.layer(
                "BBBBB",
                "B   B",
                "B 0 B",
                "B   B",
                "BBBBB"
        );

        multiblock.layer(
                "     ",
                " EEE ",
                " EEE ",
                " EEE ",
                "     "
        );

        // B and E map to block tags, so any block in the obsidian or end stone tag matches those
        // cells. B, E and R are the only characters this method maps.
        multiblock.map('B', Tags.Blocks.OBSIDIANS);
        multiblock.map('E', Tags.Blocks.END_STONES);

        // The end rod is pinned to a single block state, with FACING set to DOWN.
        multiblock.map(
                'R',
                Blocks.END_ROD,
                EndRodBlock.FACING,
                Direction.DOWN
        );

        return multiblock;
    }

    private ItemStack namedGoldenHoe() {
        // getDefaultInstance gives a new stack, so setting ITEM_NAME here changes only the
        // returned stack and not the item's default.
        var item = Items.GOLDEN_HOE.getDefaultInstance();
        item.set(
                DataComponents.ITEM_NAME,
                Component.literal("Custom Named Golden Hoe")
        );
        return item;
    }

    private ItemStack callGoatHorn() {
        var item = Items.GOAT_HORN.getDefaultInstance();
        // lookupOrThrow and getOrThrow throw if the instrument registry or the CALL_GOAT_HORN key
        // is missing from the lookup. A registries provider without instruments therefore fails
        // here instead of producing a horn with no instrument.
        item.set(
                DataComponents.INSTRUMENT,
                registries.lookupOrThrow(Registries.INSTRUMENT).getOrThrow(Instruments.CALL_GOAT_HORN)
        );
        return item;
    }

}
