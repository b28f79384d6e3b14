/*
 * Marks the mod entry object and holds its identifier.
 */
package dev.galberio.mods.patchoulidatagen

import net.neoforged.fml.common.Mod

@Mod(PatchouliDataGen.MOD_ID)
object PatchouliDataGen {
    const val MOD_ID = "patchoulidatagen"
}
