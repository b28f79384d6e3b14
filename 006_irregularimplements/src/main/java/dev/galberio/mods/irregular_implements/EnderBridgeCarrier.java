/*
 * Declares one default getter for a long set, which fails unless overridden.
 */
package dev.galberio.mods.irregular_implements;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

public interface EnderBridgeCarrier {

	public default LongOpenHashSet irregular_implements$getEnderBridges() {
		// Reached only when an implementing class does not override this getter.
		throw new IllegalStateException();
	}

}
