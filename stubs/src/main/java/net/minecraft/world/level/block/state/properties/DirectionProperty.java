// Stand-in for Minecraft (not served here): a property whose values are some of the directions.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, List<Direction> values) { super(name); this.values = values; }

    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, List.of(values)); }
    public Collection<Direction> getPossibleValues() { return values; }
    public String getName(Direction value) { return value.getName(); }
}
