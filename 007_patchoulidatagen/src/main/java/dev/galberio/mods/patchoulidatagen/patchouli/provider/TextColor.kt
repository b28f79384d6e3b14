package dev.galberio.mods.patchoulidatagen.patchouli.provider

/**
 * Patchouli colour codes. The text of each is its code, so it can be joined into strings.
 */
enum class TextColor(val code: String) {
    DARK_GREEN("$(2)"),
    RED("$(c)"),
    GOLD("$(6)");

    override fun toString(): String = code
}
