// Stand-in for NeoForge's mod loader (not served here): marks a class whose @SubscribeEvent methods the loader registers on the bus it names.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    String modid();

    /** The sides on which the class is registered. */
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

    /** The bus the class is registered on: the game bus unless it names the mod's own. */
    Bus bus() default Bus.GAME;

    enum Bus { GAME, MOD }
}
