// Stand-in for Kotlin for Forge (not served here): hands the mod being constructed its mod event bus.
package thedarkcolour.kotlinforforge.neoforge;

import java.util.function.Supplier;
import net.neoforged.bus.api.IEventBus;

public final class KotlinModLoadingContext {
    private static KotlinModLoadingContext current;
    private final IEventBus bus;

    private KotlinModLoadingContext(IEventBus bus) { this.bus = bus; }

    /** Throws outside a mod's construction. */
    public static KotlinModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No mod is being constructed");
        return current;
    }

    public IEventBus getKEventBus() { return bus; }

    /** Runs the mod's construction with this bus handed out. */
    public static <T> T construct(IEventBus bus, Supplier<T> constructor) {
        current = new KotlinModLoadingContext(bus);
        try {
            return constructor.get();
        } finally {
            current = null;
        }
    }
}
