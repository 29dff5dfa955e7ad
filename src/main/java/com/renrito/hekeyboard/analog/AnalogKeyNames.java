package com.renrito.hekeyboard.analog;

import java.util.HashMap;
import java.util.Map;

/**
 * Human-readable labels for USB HID Usage Codes, used by the HUD overlay
 * readout. Unknown codes fall back to a hex literal so a piece of misfiring hardware still shows something useful.
 */
public final class AnalogKeyNames {

    /**
     * Written only from the static block before any get() can run, and never changed afterwards.
     */
    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        // Letters A-Z (HID 0x04 - 0x1D).
        register(0x04, "A"); register(0x05, "B"); register(0x06, "C"); register(0x07, "D");
        register(0x08, "E"); register(0x09, "F"); register(0x0A, "G"); register(0x0B, "H");
        register(0x0C, "I"); register(0x0D, "J"); register(0x0E, "K"); register(0x0F, "L");
        register(0x10, "M"); register(0x11, "N"); register(0x12, "O"); register(0x13, "P");
        register(0x14, "Q"); register(0x15, "R"); register(0x16, "S"); register(0x17, "T");
        register(0x18, "U"); register(0x19, "V"); register(0x1A, "W"); register(0x1B, "X");
        register(0x1C, "Y"); register(0x1D, "Z");
        // Number row.
        register(0x1E, "1"); register(0x1F, "2"); register(0x20, "3"); register(0x21, "4");
        register(0x22, "5"); register(0x23, "6"); register(0x24, "7"); register(0x25, "8");
        register(0x26, "9"); register(0x27, "0");
        // Whitespace + controls.
        register(0x28, "Enter"); register(0x29, "Esc"); register(0x2A, "Backspace");
        register(0x2B, "Tab"); register(0x2C, "Space"); register(0x39, "Caps");
        // Arrow keys 0x4F - 0x52.
        register(0x4F, "Right"); register(0x50, "Left"); register(0x51, "Down"); register(0x52, "Up");
        // Modifiers 0xE0 - 0xE7.
        register(0xE0, "LCtrl"); register(0xE1, "LShift"); register(0xE2, "LAlt"); register(0xE3, "LMeta");
        register(0xE4, "RCtrl"); register(0xE5, "RShift"); register(0xE6, "RAlt"); register(0xE7, "RMeta");
    }

    private AnalogKeyNames() {}

    private static void register(int hidCode, String name) {
        NAMES.put(hidCode, name);
    }

    public static String get(int hidCode) {
        String name = NAMES.get(hidCode);
        // Unnamed codes print as two-digit uppercase hex: 0x33 gives "0x33" and 3 gives "0x03".
        // Gaps such as 0x2D-0x38 and 0x3A-0x4E always take this path.
        return name != null ? name : String.format("0x%02X", hidCode);
    }
}
