// Stand-in for Minecraft (not served here): an NBT int.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int value;

    private IntTag(int value) { this.value = value; }

    public static IntTag valueOf(int value) { return new IntTag(value); }
    public byte getId() { return TAG_INT; }
    public Number getAsNumber() { return value; }
    @Override public String toString() { return String.valueOf(value); }
}
