// Stand-in for Minecraft (not served here): a named set of registry entries (a tag's contents).
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    int size();

    record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
        public int size() { return contents.size(); }
        public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
