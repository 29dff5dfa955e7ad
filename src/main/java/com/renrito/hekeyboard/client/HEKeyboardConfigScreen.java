/*
 * Mod-list config screen, created with the mod container and the screen it was opened from. init
 * places two centred buttons: one opens NeoForge's generic ConfigurationScreen with this screen as
 * its parent, the other returns to the parent. Each frame, extractRenderState reads HEKeyboard's
 * SDK and device state, so the readout follows hot-plug changes while open. It draws a title, an
 * SDK status line and a device count, then either OS-specific install hints or a no-keyboard note.
 */
package com.renrito.hekeyboard.client;

import com.renrito.hekeyboard.HEKeyboard;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;

public final class HEKeyboardConfigScreen extends Screen {
    private static final Component TITLE = Component.literal("HE-Keyboard");
    private static final Component OPEN_OPTIONS = Component.literal("Configure Options");

    private final Screen parent;
    private final ModContainer modContainer;

    public HEKeyboardConfigScreen(ModContainer modContainer, Screen parent) {
        super(TITLE);
        this.modContainer = modContainer;
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Positions come from the current width and height, so the layout is rebuilt whenever init
        // runs.
        int centerX = this.width / 2;
        int buttonW = 200;
        int buttonH = 20;
        // Caps the first button at y=160 but moves it up on short windows: at height 200 it sits
        // at 140, and the Done button, 28 lower, ends at 188.
        int firstButtonY = Math.min(this.height - 60, 160);

        this.addRenderableWidget(
                Button.builder(OPEN_OPTIONS, btn -> this.minecraft.setScreenAndShow(
                        new ConfigurationScreen(this.modContainer, this)))
                        .bounds(centerX - buttonW / 2, firstButtonY, buttonW, buttonH)
                        .build());

        // Standard "Done" button to close back to the parent screen.
        this.addRenderableWidget(
                Button.builder(Component.translatable("gui.done"), btn -> this.onClose())
                        .bounds(centerX - buttonW / 2, firstButtonY + buttonH + 8, buttonW, buttonH)
                        .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;
        // y is a running cursor; each drawn line advances it by that line's spacing.
        int y = 20;

        // Header.
        graphics.centeredText(this.font, this.title, centerX, y, 0xFFFFFFFF);
        y += 22;

        // Live status readouts.
        boolean available = HEKeyboard.isSdkAvailable();
        // Read from DeviceManager's list, which is empty until the SDK has started and reported
        // devices.
        int devices = HEKeyboard.deviceCount();

        Component statusLine = available
                ? Component.literal("SDK runtime: ").append(Component.literal("loaded").withStyle(ChatFormatting.GREEN))
                : Component.literal("SDK runtime: ").append(Component.literal("not found").withStyle(ChatFormatting.RED));
        graphics.centeredText(this.font, statusLine, centerX, y, 0xFFFFFFFF);
        y += 12;

        // Green means SDK loaded with at least one device, yellow means loaded with none, gray
        // means the SDK is not loaded whatever the count.
        ChatFormatting deviceColor = available && devices > 0
                ? ChatFormatting.GREEN
                : available
                        ? ChatFormatting.YELLOW
                        : ChatFormatting.GRAY;
        Component deviceLine = Component.literal("Devices connected: ").append(Component.literal(Integer.toString(devices)).withStyle(deviceColor));
        graphics.centeredText(this.font, deviceLine, centerX, y, 0xFFFFFFFF);
        // A larger step leaves a gap between the status block and the hint or warning text below
        // it.
        y += 16;

        // Install hints when not available.
        if (!available) {
            // Hints are stacked 11 pixels apart, one line per array entry.
            for (Component hint : installHints()) {
                graphics.centeredText(this.font, hint, centerX, y, 0xFFAAAAAA);
                y += 11;
            }
        } else if (devices == 0) {
            // Only reached when the SDK is loaded but reports zero devices.
            graphics.centeredText(this.font,
                    Component.literal("SDK loaded but no HE keyboard detected. Plug it in and reopen this screen.").withStyle(ChatFormatting.GRAY), centerX, y, 0xFFAAAAAA);
        }
    }

    /** OS-specific one-liner instructions for getting the SDK runtime in place. */
    private static Component[] installHints() {
        // The empty default means a missing property matches neither check and gets the .deb
        // hints.
        String os = System.getProperty("os.name", "").toLowerCase();
        if (os.contains("mac")) {
            return new Component[] {
                    Component.literal("Install libwooting_analog_sdk.dylib and"),
                    Component.literal("libwooting_analog_wrapper.dylib into /usr/local/lib/"),
                    Component.literal("(see README for the .tar.gz download + xattr step).")
            };
        }
        if (os.contains("win")) {
            return new Component[] {
                    Component.literal("Install the Wooting Analog SDK via Wootility"),
                    Component.literal("(the wrapper DLL ships with it automatically).")
            };
        }
        // Any OS name without "mac" or "win" lands here.
        return new Component[] {
                Component.literal("Install the wooting-analog-sdk .deb package"),
                Component.literal("(see README for the GitHub releases link).")
        };
    }

    @Override
    public void onClose() {
        // Returns to the screen this one was opened from; the null check covers a screen that was
        // never initialised.
        if (this.minecraft != null) this.minecraft.setScreenAndShow(this.parent);
    }
}
