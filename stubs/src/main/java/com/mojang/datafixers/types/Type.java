// Stand-in for Mojang's DataFixerUpper (not served here): a data-fixer type, which block entity types may name.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
