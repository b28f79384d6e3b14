// Stand-in for NeoForge (not served here): posted on the mod bus by a data run, for the mod to add its providers.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator generator;
    private final boolean client, server;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    /**
     * NeoForge passes in the helper built for the data run; this stub makes a new one for each
     * event.
     */
    private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();

    public GatherDataEvent(DataGenerator generator, boolean client, boolean server, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.generator = generator;
        this.client = client;
        this.server = server;
        this.lookupProvider = lookupProvider;
    }

    public DataGenerator getGenerator() { return generator; }
    public boolean includeClient() { return client; }
    public boolean includeServer() { return server; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
}
