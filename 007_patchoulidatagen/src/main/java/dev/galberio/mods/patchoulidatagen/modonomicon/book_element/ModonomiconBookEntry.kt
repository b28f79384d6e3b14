/*
 * Builds one book entry by gathering its pages and applying an optional customization. Each page
 * builder gets a sequential id from a counter, runs its configure block, and goes through addPage,
 * which rejects duplicate ids. The Consumer overloads wrap the Java callback as a Kotlin receiver
 * lambda and delegate to the lambda versions. The definition lambda runs only when applyDefinition
 * is called, which does so once and then checks that there is at least one page and that anchors
 * are unique.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.book_element

import com.klikli_dev.modonomicon.api.datagen.book.BookEntryModel
import dev.galberio.mods.patchoulidatagen.modonomicon.dsl.ModonomiconDsl
import dev.galberio.mods.patchoulidatagen.modonomicon.page.CustomPage
import dev.galberio.mods.patchoulidatagen.modonomicon.page.ModonomiconPage
import dev.galberio.mods.patchoulidatagen.modonomicon.page.SpotlightPage
import dev.galberio.mods.patchoulidatagen.modonomicon.page.TextPage
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.ItemLike
import java.util.function.Consumer

@ModonomiconDsl
class ModonomiconBookEntry(
	val category: ModonomiconBookCategory,
	val saveName: String,
	val name: String,
	val icon: ModonomiconIcon,
	val mapKey: Char?,
) {

	val pages: MutableList<ModonomiconPage> = mutableListOf()

	/**
	 * Stored, not run; applyDefinition invokes it with this entry as receiver, so page builders
	 * called inside it add to pages.
	 */
	var definition: ModonomiconBookEntry.() -> Unit = {}

	var description: String = ""
	var sortNumber: Int? = null
	var x: Int? = null
	var y: Int? = null
	var backgroundU: Int = 0
	var backgroundV: Int = 0
	var hideWhileLocked: Boolean? = null
	var showWhenAnyParentUnlocked: Boolean? = null

	/**
	 * Null clears the parent; otherwise both entries' books must be the same instance (===), or
	 * IllegalArgumentException is thrown and the old parent stays.
	 */
	var parent: ModonomiconBookEntry? = null
		set(value) {
			require(value == null || value.category.book === category.book) { "Parent entry belongs to another book" }
			field = value
		}

	var customize: (BookEntryModel.() -> Unit)? = null

	private var definitionApplied = false
	private var nextPageIndex = 0

	/**
	 * Recomputed on each read, e.g. category saveName "basics" and entry saveName "intro" give
	 * "basics/intro".
	 */
	val id: String
		get() = "${category.saveName}/$saveName"

	fun textPage(
		title: String = "",
		text: String = "",
		configure: TextPage.() -> Unit = {}
	): TextPage {
		val page = TextPage(nextPageId(), title, text)
		page.configure()
		return addPage(page)
	}

	fun textPage(
		title: String,
		text: String,
		configure: Consumer<TextPage>
	): TextPage {
		return textPage(title, text) { configure.accept(this) }
	}

	fun spotlightPage(
		item: ItemLike,
		configure: SpotlightPage.() -> Unit = {}
	): SpotlightPage {
		// The cast to Any selects the private shared overload; without it this call resolves to
		// itself and recurses endlessly.
		return spotlightPage(item as Any, configure)
	}

	fun spotlightPage(
		item: ItemLike,
		configure: Consumer<SpotlightPage>
	): SpotlightPage {
		return spotlightPage(item) { configure.accept(this) }
	}

	fun spotlightPage(
		item: ItemStack,
		configure: SpotlightPage.() -> Unit = {}
	): SpotlightPage {
		return spotlightPage(item as Any, configure)
	}

	fun spotlightPage(
		item: ItemStack,
		configure: Consumer<SpotlightPage>
	): SpotlightPage {
		return spotlightPage(item) { configure.accept(this) }
	}

	fun spotlightPage(
		ingredient: Ingredient,
		configure: SpotlightPage.() -> Unit = {}
	): SpotlightPage {
		return spotlightPage(ingredient as Any, configure)
	}

	fun spotlightPage(
		ingredient: Ingredient,
		configure: Consumer<SpotlightPage>
	): SpotlightPage {
		return spotlightPage(ingredient) { configure.accept(this) }
	}

	fun customPage(
		title: String = "",
		text: String = "",
		factory: CustomPageDefinition,
		configure: CustomPage.() -> Unit = {}
	): CustomPage {
		val page = CustomPage(nextPageId(), title, text, factory)
		page.configure()
		return addPage(page)
	}

	// Runs the entry's definition once and validates the resulting pages
	fun applyDefinition() {
		// The flag is set before definition runs, so a second call cannot add the pages again, and
		// a definition that throws is not retried.
		if (definitionApplied) return
		definitionApplied = true

		definition(this)

		require(pages.isNotEmpty()) { "Entry '$id' must contain at least one page" }

		// Pages without an anchor are skipped; anchors "a", "b", "a" give size 3 against 2
		// distinct, so the check fails.
		val anchors = pages.mapNotNull { it.anchor }
		require(anchors.size == anchors.distinct().size) { "Entry '$id' has duplicate page anchors" }
	}

	// Shared implementation for the item, stack and ingredient overloads
	private fun spotlightPage(
		item: Any,
		configure: SpotlightPage.() -> Unit
	): SpotlightPage {
		val page = SpotlightPage(nextPageId(), item)
		page.configure()
		return addPage(page)
	}

	private fun <T : ModonomiconPage> addPage(page: T): T {
		// On a clash it throws before adding, so pages keeps its earlier contents.
		require(pages.none { it.pageId == page.pageId }) { "Duplicate page '${page.pageId}' in entry '$id'" }
		pages.add(page)
		return page
	}

	private fun nextPageId(): String {
		// Yields page_0, page_1 and so on in creation order; the counter is never reset, so a page
		// from a failed add still uses up its number.
		val pageId = "page_$nextPageIndex"
		nextPageIndex++
		return pageId
	}

}
