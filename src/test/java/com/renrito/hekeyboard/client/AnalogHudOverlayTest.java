/*
 * Checks the HUD panel drawn each frame: only keys at or above the threshold are listed, and
 * nothing is drawn before the SDK starts, when no key passes, or with the overlay off.
 */
package com.renrito.hekeyboard.client;

import static com.renrito.hekeyboard.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.Config;
import com.renrito.hekeyboard.HEKeyboardConfig;
import com.renrito.hekeyboard.analog.AnalogKeyNames;

import org.junit.jupiter.api.Test;

class AnalogHudOverlayTest {
    private static final String FRAME = "--- frame\n";

    @Test
    void panelListsPressedKeysInLowerRightCorner() throws Exception {
        keys("devices 1", "0x1A 0.75", "0x04 0.3", "0x05 0.05");
        start(null);
        assertEquals(FRAME, play("frame"), "nothing while the SDK is not started");
        play("tick 1");
        // Each row is 10 characters, 60 px at 6 px a character, and 10 px high; with 4 px padding
        // two rows span 246..314 by 206..234, 6 px in from the 320x240 corner. A comes before W
        // though W was written first, and 0x05 at 0.05 is under the 0.1 default.
        assertEquals(FRAME + "fill 246 206 314 234 #80000000\n"
                + "text 250 210 #FFFFFFFF \"A     0.30\"\n"
                + "text 250 220 #FFFFFFFF \"W     0.75\"\n", play("frame"));

        keys("devices 1", "0x1A 0.05");
        assertEquals(FRAME, play("tick 1", "frame"), "nothing when no key reaches the threshold");

        keys("devices 1", "0x1A 0.75");
        Config config = Config.inMemory();
        config.set("generalGroup.showHudOverlay", false);
        HEKeyboardConfig.SPEC.acceptConfig(config);
        assertEquals(FRAME, play("tick 1", "frame"), "nothing when showHudOverlay is off");
    }

    @Test
    void keyNamesFallBackToHex() {
        assertEquals("W", AnalogKeyNames.get(0x1A));
        // Codes with no name print as 0x and two upper-case hex digits.
        assertEquals("0x03", AnalogKeyNames.get(0x03));
        assertEquals("0x3A", AnalogKeyNames.get(0x3A));
    }
}
