/*
 * Builds one Patchouli book entry through a Kotlin DSL and serializes it to JSON. An entry is
 * constructed with a deferred definition lambda. applyDefinition runs it once against the entry,
 * and inside it the page helpers append pages in call order while property assignments set
 * optional flags. toJson then writes the name, the category id, the encoded icon, the pages array
 * in insertion order, and only those optional fields that were set. Pages and flags stay mutable,
 * so anything changed after a toJson call is absent from JSON produced by that call.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.book_element

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.dsl.PatchouliDsl
import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.CraftingRecipePage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.EmptyPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.EntityPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.ImagePage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.LinkPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.MultiblockPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.QuestPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.RelationsPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.SmeltingRecipePage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.SpotlightPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.TextPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * icon is typed Any, but only ItemLike and ItemStack can be encoded; any other value is accepted
 * here and only fails later, inside toJson.
 */
@PatchouliDsl
class PatchouliBookEntry(
    private val localSaveName: String,
    val category: PatchouliBookCategory,
    val name: String,
    private val icon: Any,
    private var definition: (PatchouliBookEntry.() -> Unit)?
) : PatchouliBookElement {

    /**
     * Pages keep the order they were added in, and that order becomes their order in the output
     * pages array.
     */
    internal val pages = mutableListOf<AbstractPage>()

    /**
     * Each optional setting below is written to JSON only when non-null, so leaving one null omits
     * the key entirely instead of writing a default value.
     */
    var advancement: ResourceLocation? = null
    var configFlag: String? = null
    var priority: Boolean? = null
    var secret: Boolean? = null
    var readByDefault: Boolean? = null
    var sortNumber: Int? = null
    var turnIn: ResourceLocation? = null

    /**
     * The entry's path is nested under its category, e.g. category saveName "basics" with local
     * name "intro" gives "basics/intro".
     */
    override val saveName = "${category.saveName}/$localSaveName"

    /**
     * This is recomputed on each access from the book namespace and saveName, so namespace "mymod"
     * with the example above yields mymod:basics/intro.
     */
    val id: ResourceLocation
        get() = ResourceLocation.fromNamespaceAndPath(category.book.namespace, saveName)

    internal fun applyDefinition() {
        // Clearing definition before invoking it means the lambda runs at most once; a second
        // call, even one made from inside the lambda, returns early.
        val currentDefinition = definition ?: return
        definition = null
        currentDefinition.invoke(this)
    }

    /**
     * Appends an already built page unchanged, with no configure step, unlike the typed helpers
     * below.
     */
    fun page(page: AbstractPage) {
        pages.add(page)
    }

    fun textPage(
        text: String,
        title: String? = null,
        configure: TextPage.() -> Unit = {}
    ) = addPage(TextPage(text, title), configure)

    fun craftingPage(
        recipe: ItemLike,
        configure: CraftingRecipePage.() -> Unit = {}
    ) = addPage(CraftingRecipePage(recipe), configure)

    fun craftingPage(
        recipe: ResourceLocation,
        configure: CraftingRecipePage.() -> Unit = {}
    ) = addPage(CraftingRecipePage(recipe), configure)

    fun smeltingPage(
        recipe: ItemLike,
        configure: SmeltingRecipePage.() -> Unit = {}
    ) = addPage(SmeltingRecipePage(recipe), configure)

    /**
     * The spotlight helpers set the item before configure runs, so a configure block can still
     * change it.
     */
    fun spotlightPage(
        item: ItemLike,
        configure: SpotlightPage.() -> Unit = {}
    ) = addPage(SpotlightPage().apply { item(item) }, configure)

    fun spotlightPage(
        item: ItemStack,
        configure: SpotlightPage.() -> Unit = {}
    ) = addPage(SpotlightPage().apply { item(item) }, configure)

    fun spotlightPage(
        tag: TagKey<Item>,
        configure: SpotlightPage.() -> Unit = {}
    ) = addPage(SpotlightPage().apply { item(tag) }, configure)

    fun spotlightPage(
        items: String,
        configure: SpotlightPage.() -> Unit = {}
    ) = addPage(SpotlightPage().apply { items(items) }, configure)

    fun entityPage(
        entity: EntityType<*>,
        configure: EntityPage.() -> Unit = {}
    ) = addPage(EntityPage(entity), configure)

    fun imagePage(
        vararg images: ResourceLocation,
        configure: ImagePage.() -> Unit = {}
    ) = addPage(ImagePage(*images), configure)

    fun linkPage(
        url: String,
        linkText: String,
        configure: LinkPage.() -> Unit = {}
    ) = addPage(LinkPage(url, linkText), configure)

    /**
     * Unlike the other helpers, this one has no default configure block, so callers must always
     * supply one.
     */
    fun multiblockPage(
        name: String,
        configure: MultiblockPage.() -> Unit
    ) = addPage(MultiblockPage(name), configure)

    fun questPage(
        configure: QuestPage.() -> Unit = {}
    ) = addPage(QuestPage(), configure)

    fun relationsPage(
        vararg entries: PatchouliBookEntry,
        configure: RelationsPage.() -> Unit = {}
    ) = addPage(RelationsPage(*entries), configure)

    fun emptyPage(
        drawFiller: Boolean = false,
        configure: EmptyPage.() -> Unit = {}
    ) = addPage(EmptyPage(drawFiller), configure)

    /**
     * The page is fully configured before it is appended, so if configure throws, the page list is
     * left unchanged.
     */
    private fun <T : AbstractPage> addPage(page: T, configure: T.() -> Unit) {
        page.configure()
        pages.add(page)
    }

    override fun toJson(registries: HolderLookup.Provider): JsonObject {
        val json = JsonObject()

        json.addProperty("name", name)
        json.addProperty("category", category.id.toString())

        // The runtime type picks the encoder, and only an ItemStack needs the registries. Any
        // other type makes error throw an IllegalStateException naming the class.
        val encodedIcon = when (icon) {
            is ItemLike -> Util.encodeItem(icon)
            is ItemStack -> Util.encodeItemStack(icon, registries)
            else -> error("Unsupported entry icon: ${icon::class.simpleName}")
        }

        json.addProperty("icon", encodedIcon)

        val pagesJson = JsonArray()
        // Every page is serialized with the same registries provider that was passed to this
        // method.
        pages.forEach { page ->
            pagesJson.add(page.toJson(registries))
        }
        json.add("pages", pagesJson)

        // The JSON keys use Patchouli's snake_case and short names such as sortnum and turnin, not
        // the Kotlin property names.
        json.addIfNotNull("advancement", advancement)
        json.addIfNotNull("config_flag", configFlag)
        json.addIfNotNull("priority", priority)
        json.addIfNotNull("secret", secret)
        json.addIfNotNull("read_by_default", readByDefault)
        json.addIfNotNull("sortnum", sortNumber)
        json.addIfNotNull("turnin", turnIn)

        return json
    }
}
