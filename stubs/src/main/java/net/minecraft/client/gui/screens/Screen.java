// Stand-in for the game's Screen: a titled screen with buttons, printed as text when drawn.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Font font;
    protected Minecraft minecraft;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {}

    public List<Button> buttons() {
        return buttons;
    }

    protected <T extends Button> T addRenderableWidget(T button) {
        buttons.add(button);
        return button;
    }

    /**
     * The game draws the screen's widgets here; this stub only prints each button's bounds and
     * label, with no title or background.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (Button b : buttons) {
            System.out.printf("button %d %d %d %d \"%s\"%n", b.x, b.y, b.width, b.height, b.getMessage().getString());
        }
    }

    public void onClose() {
        minecraft.setScreenAndShow(null);
    }
}
