package dev.galberio.mods.geneticsresequenced.datagen.patchouli

/**
 * A reference to a Patchouli book entry by its save name.
 */
class PatchouliBookReference(
    val saveName: String
) {

    // The part of the save name after the last '/', or the whole name if there is none
    val localSaveName get() = saveName.substringAfterLast('/')
}
