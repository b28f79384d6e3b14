// Stand-in for Minecraft (not served here): a stack's changes to its item's components: a value set, or empty for one removed.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class DataComponentPatch {
    private final Map<DataComponentType<?>, Optional<?>> changes;

    public DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) { this.changes = new LinkedHashMap<>(changes); }

    public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return changes.entrySet(); }
    public boolean isEmpty() { return changes.isEmpty(); }
}
