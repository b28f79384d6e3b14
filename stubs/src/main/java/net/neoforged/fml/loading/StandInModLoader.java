// Stand-in for NeoForge's mod loader (not served here): finds a mod's classes, constructs it with its own mod bus and runs its data generation.
package net.neoforged.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import thedarkcolour.kotlinforforge.neoforge.KotlinModLoadingContext;

public final class StandInModLoader {
    /** events: those posted after construction, as the mod left them; on a client, the JEI plugins and the transfer handlers they registered, with their recipe types. */
    public record LoadedMod(Object mod, IEventBus modBus, List<Event> events, List<IModPlugin> jeiPlugins, List<Map.Entry<RecipeType<?>, IRecipeTransferHandler<?, ?>>> jeiTransferHandlers) {}

    /** The mods whose registry and payload events were posted; the registries are filled once in a run. */
    private static final Set<String> REGISTERED = new HashSet<>();

    /** Usage: modId [outputFolder] [--client] [--server]; prints what the mod registered, or with a folder each file its data run wrote. */
    public static void main(String[] args) {
        List<String> flags = List.of(args).subList(1, args.length);
        boolean client = flags.contains("--client");
        if (flags.isEmpty() || flags.get(0).startsWith("--")) registered(args[0], load(args[0], client)).forEach(System.out::println);
        else runData(args[0], Path.of(args[1]), client, flags.contains("--server")).forEach(System.out::println);
    }

    /** The mod's registry entries, the payloads, its creative tab entries and, on a client, the menus with screens and the block entities with renderers. */
    public static List<String> registered(String modId, LoadedMod loaded) {
        List<String> lines = new ArrayList<>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY)
            for (var id : registry.keySet()) if (id.getNamespace().equals(modId)) lines.add(registry.key().location() + " " + id);
        PayloadRegistrar.TO_SERVER.forEach((id, r) -> lines.add("payload to server " + id + ", version " + r.version()));
        for (Event event : loaded.events()) {
            if (event instanceof BuildCreativeModeTabContentsEvent tab) tab.getParentEntries().forEach(stack -> lines.add("creative tab " + tab.getTabKey().location() + " " + stack.getItem()));
            if (event instanceof RegisterMenuScreensEvent screens) screens.getScreens().keySet().forEach(type -> lines.add("screen for menu " + BuiltInRegistries.MENU.getKey(type)));
            if (event instanceof EntityRenderersEvent.RegisterRenderers renderers)
                renderers.getBlockEntityRenderers().keySet().forEach(type -> lines.add("renderer for block entity " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        }
        return lines;
    }

    /** Constructs the mod with a new mod bus and registers its subscribers for that side on the bus each names. */
    public static LoadedMod load(String modId, boolean client) {
        List<Class<?>> classes = compiledClasses();
        Class<?> modClass = classes.stream()
            .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
            .findFirst().orElseThrow(() -> new IllegalArgumentException("No @Mod class for " + modId));
        IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        Object mod = KotlinModLoadingContext.construct(bus, () -> {
            try {
                Object instance = kotlinObject(modClass);
                return instance != null ? instance : modClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
            }
        });
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId) || !List.of(subscriber.value()).contains(dist)) continue;
            Object instance = kotlinObject(c);
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(instance != null ? instance : c);
        }
        List<Event> events = new ArrayList<>();
        List<IModPlugin> plugins = new ArrayList<>();
        List<Map.Entry<RecipeType<?>, IRecipeTransferHandler<?, ?>>> handlers = new ArrayList<>();
        if (REGISTERED.add(modId)) {
            for (var id : BuiltInRegistries.REGISTRY.keySet()) events.add(bus.post(new RegisterEvent(ResourceKey.createRegistryKey(id), BuiltInRegistries.REGISTRY.get(id))));
            events.add(bus.post(new RegisterPayloadHandlersEvent()));
        }
        for (var id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) events.add(bus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id))));
        if (client) {
            events.add(bus.post(new RegisterMenuScreensEvent()));
            events.add(bus.post(new EntityRenderersEvent.RegisterRenderers()));
            for (Class<?> c : classes) {
                if (!c.isAnnotationPresent(JeiPlugin.class) || !c.getPackageName().startsWith(modClass.getPackageName())) continue;
                try {
                    plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot construct " + c.getName(), e);
                }
            }
            IRecipeTransferRegistration registration = new IRecipeTransferRegistration() {
                public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(IRecipeTransferHandler<C, R> handler, RecipeType<R> type) { handlers.add(Map.entry(type, handler)); }
            };
            plugins.forEach(p -> p.registerRecipeTransferHandlers(registration));
        }
        return new LoadedMod(mod, bus, events, plugins, handlers);
    }

    /** Loads the mod, posts GatherDataEvent and runs the providers added, in order; returns the files written. */
    public static List<Path> runData(String modId, Path outputFolder, boolean client, boolean server) {
        DataGenerator generator = new DataGenerator(outputFolder);
        load(modId, client).modBus().post(new GatherDataEvent(generator, client, server, CompletableFuture.completedFuture(registries())));
        return generator.run();
    }

    /** A lookup of the built-in registries. */
    public static HolderLookup.Provider registries() { return RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY); }

    /** A Kotlin object's INSTANCE, or null for any other class. */
    private static Object kotlinObject(Class<?> c) {
        try {
            Field field = c.getDeclaredField("INSTANCE");
            return Modifier.isStatic(field.getModifiers()) && field.getType() == c ? field.get(null) : null;
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every class in the class path's folders, loaded without initialising it. */
    private static List<Class<?>> compiledClasses() {
        List<Class<?>> classes = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(f -> f.toString().endsWith(".class")).forEach(f -> {
                    String name = root.relativize(f).toString().replace(File.separatorChar, '.');
                    try {
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInModLoader.class.getClassLoader()));
                    } catch (ClassNotFoundException | LinkageError e) {
                        // module-info and classes that cannot load are no mod's.
                    }
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return classes;
    }
}
