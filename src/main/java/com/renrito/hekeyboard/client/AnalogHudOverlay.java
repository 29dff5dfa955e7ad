package com.renrito.hekeyboard.client;

import com.renrito.hekeyboard.HEKeyboard;
import com.renrito.hekeyboard.HEKeyboardConfig;
import com.renrito.hekeyboard.analog.AnalogInputService;
import com.renrito.hekeyboard.analog.AnalogKeyNames;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.neoforge.client.gui.GuiLayer;

/**
 * Lower-right HUD panel listing currently-pressed analog keys and their
 * pressure values to show what the SDK is reporting per-key, independent from
 * what is actually bound. Toggled by the showHudOverlay config option.
 * <p>
 * Registered via registerAboveAll() in {@link HEKeyboardClientHandler}.
 */
public class AnalogHudOverlay implements GuiLayer {
    private static final int LINE_HEIGHT = 10;
    private static final int PADDING = 4;
    private static final int MARGIN = 6;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    /**
     * ARGB: half-transparent black behind the text.
     */
    private static final int BG_COLOR = 0x80000000;

    /** Reusable scratch list — cleared every frame to avoid steady allocation
     *  on the render path. The visitor in {@link AnalogInputService} populates
     *  it directly. */
    private final List<String> lines = new ArrayList<>(8);

    @Override
    public void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!HEKeyboardConfig.showHudOverlay.get()) return;
        AnalogInputService input = HEKeyboard.input();
        // input() is null while the SDK is unavailable, and nothing is drawn then.
        if (input == null) return;

        float threshold = HEKeyboardConfig.actuationThreshold.get().floatValue();
        lines.clear();
        input.forEachPressed(threshold, (hid, value) ->
                lines.add(String.format("%-5s %.2f", AnalogKeyNames.get(hid), value)));
        if (lines.isEmpty()) return;

        Font font = Minecraft.getInstance().font;
        int boxW = 0;
        for (String line : lines) boxW = Math.max(boxW, font.width(line));
        // For two lines whose widest is 30px, boxW is 38 and boxH is 2*10+8 = 28.
        boxW += PADDING * 2;
        int boxH = lines.size() * LINE_HEIGHT + PADDING * 2;

        int screenW = graphics.guiWidth();
        int screenH = graphics.guiHeight();
        // The box is anchored to the lower-right corner. On a 320x240 GUI, the box above starts at
        // x 276, y 206.
        int x = screenW - boxW - MARGIN;
        int y = screenH - boxH - MARGIN;

        graphics.fill(x, y, x + boxW, y + boxH, BG_COLOR);
        for (int i = 0; i < lines.size(); i++) {
            graphics.text(font, lines.get(i), x + PADDING, y + PADDING + i * LINE_HEIGHT, TEXT_COLOR);
        }
    }
}
