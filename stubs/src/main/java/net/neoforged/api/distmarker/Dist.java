// Stand-in for NeoForge (not served here): the physical side the game runs on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
