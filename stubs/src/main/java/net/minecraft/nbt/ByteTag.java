// Stand-in for Minecraft (not served here): an NBT byte.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) { this.value = value; }

    public static ByteTag valueOf(byte value) { return new ByteTag(value); }
    public byte getId() { return TAG_BYTE; }
    public Number getAsNumber() { return value; }
    @Override public String toString() { return value + "b"; }
}
