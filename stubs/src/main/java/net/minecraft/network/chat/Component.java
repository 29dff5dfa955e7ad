// Stand-in for the game's chat Component: text parts, each with an optional colour. No language files: a
// translatable text shows its key. toString() puts each coloured part behind its colour, e.g. "a: [GREEN]b".
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(style == null ? text : "[" + style + "]" + text);
        siblings.forEach(out::append);
        return out.toString();
    }
}
