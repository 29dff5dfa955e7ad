package com.renrito.hekeyboard.client;

import com.renrito.hekeyboard.HEKeyboard;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * Client-only event subscribers. Lives in the client package so overlay
 * UI code is clearly separated from the analog input logic.
 */
@EventBusSubscriber(modid = HEKeyboard.MOD_ID, value = Dist.CLIENT)
public final class HEKeyboardClientHandler {
    private HEKeyboardClientHandler() {}

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Drawn above every other GUI layer. The id hekeyboard:analog_hud must stay unique among
        // registered layers. One overlay instance serves every frame, which its reused line list
        // relies on.
        event.registerAboveAll(
                Identifier.fromNamespaceAndPath(HEKeyboard.MOD_ID, "analog_hud"),
                new AnalogHudOverlay()
        );
    }
}
