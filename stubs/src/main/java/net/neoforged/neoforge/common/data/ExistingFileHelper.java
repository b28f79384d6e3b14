// Stand-in for NeoForge (not served here): tells whether a pack file exists, on the classpath or in the game's own pack (not served here, so every minecraft: file counts as present).
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        String path = packType.getDirectory() + "/" + loc.getNamespace() + "/" + pathPrefix + "/" + loc.getPath() + pathSuffix;
        return loc.getNamespace().equals("minecraft") || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
}
