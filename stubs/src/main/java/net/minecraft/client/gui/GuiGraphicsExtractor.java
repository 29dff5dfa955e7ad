// Stand-in for the game's GuiGraphicsExtractor: a 320x240 GUI drawn as text, one standard output line a call.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 240;

    public int guiWidth() {
        return WIDTH;
    }

    public int guiHeight() {
        return HEIGHT;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void text(Font font, String text, int x, int y, int color) {
        System.out.printf("text %d %d #%08X \"%s\"%n", x, y, color, text);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        System.out.printf("centeredText %d %d #%08X \"%s\"%n", x, y, color, text);
    }
}
