// Stand-in for NeoForge's mod loader (not served here): marks an event that is posted on a mod's own bus, not on the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {}
