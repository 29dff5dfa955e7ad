// Stand-in for the game's DeltaTracker: frame timing handed to each GUI layer.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
