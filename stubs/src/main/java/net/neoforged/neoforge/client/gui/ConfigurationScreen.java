// Stand-in for NeoForge's ConfigurationScreen: lists each option of the mod's configs with its value.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal("Configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), btn -> onClose()).bounds(60, 212, 200, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // This screen only lists each option as path = value text under a Done button, unlike
        // NeoForge's screen, where options can be edited.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        int y = 8;
        for (ModConfigSpec spec : mod.getConfigs().values()) {
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                graphics.text(font, value.getPath() + " = " + value.get(), 20, y += 12, 0xFFFFFFFF);
            }
        }
    }

    @Override
    public void onClose() {
        minecraft.setScreenAndShow(parent);
    }
}
