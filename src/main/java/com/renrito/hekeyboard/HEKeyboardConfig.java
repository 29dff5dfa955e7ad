/*
 * Defines the client config spec for the mod: four settings in one section, built once in the
 * static block into SPEC, which the mod constructor registers as a CLIENT config. The values are
 * read live through get(): the client tick checks enableAnalogMovement each tick, and the HUD
 * overlay reads showHudOverlay and actuationThreshold each frame.
 */
package com.renrito.hekeyboard;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber
public class HEKeyboardConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue enableAnalogMovement;
    /**
     * Bounded to 0.0-1.0 with default 0.1; the HUD lists only keys whose pressure is at least
     * this, so a reading of 0.05 is hidden and 0.10 is shown.
     */
    public static final ModConfigSpec.DoubleValue actuationThreshold;
    public static final ModConfigSpec.BooleanValue showHudOverlay;
    public static final ModConfigSpec.BooleanValue debugLogging;

    static {
        // push opens the "generalGroup" section so every key below is nested under it; the
        // matching pop must run before build().
        BUILDER.comment("General Settings").push("generalGroup");

        // Master on/off kill-switch for the analog input pipeline.
        enableAnalogMovement = BUILDER.comment("Master toggle for analog WASD input.").define("enableAnalogMovement", true);

        // Threshold deadzone — values below this are treated as zero.
        actuationThreshold = BUILDER.comment("Analog values below this threshold are treated as 0 (no input).").defineInRange("actuationThreshold", 0.1, 0.0, 1.0);

        // Toggle the bottom-right HUD overlay listing currently-pressed keys and their analog pressure.
        showHudOverlay = BUILDER.comment("Show a HUD overlay in the lower-right corner listing currently-pressed analog keys and their pressure values.").define("showHudOverlay", true);

        // Verbose SDK wrapper logging.
        debugLogging = BUILDER.comment("Enable verbose logging from the SDK wrapper.").define("debugLogging", false);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    public static final ModConfigSpec SPEC;

    @SubscribeEvent
    public static void onConfigLoaded(ModConfigEvent.Loading event) {}

    @SubscribeEvent
    public static void onConfigReloaded(ModConfigEvent.Reloading event) {}
}
