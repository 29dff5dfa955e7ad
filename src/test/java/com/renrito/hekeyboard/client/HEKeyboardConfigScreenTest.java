/*
 * Walks the config screen through its states: before the SDK starts it reports the runtime not
 * found with an install hint picked by os.name, after a tick it reports it loaded with a device
 * count coloured by state, and its buttons open the options screen and close again.
 */
package com.renrito.hekeyboard.client;

import static com.renrito.hekeyboard.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class HEKeyboardConfigScreenTest {
    @Test
    void statusHintsAndButtons() throws Exception {
        keys("devices 0");
        start(null);
        play("config");
        String linux = play("frame");
        assertTrue(linux.contains("\"SDK runtime: [RED]not found\"") && linux.contains("\"Devices connected: [GRAY]0\""), linux);
        assertTrue(linux.contains("Install the wooting-analog-sdk .deb package"), linux);
        String os = System.getProperty("os.name");
        // os.name is put back in finally so a failed assertion does not leave later tests on a
        // faked system.
        try {
            System.setProperty("os.name", "Mac OS X");
            assertTrue(play("frame").contains("libwooting_analog_wrapper.dylib into /usr/local/lib/"));
            System.setProperty("os.name", "Windows 11");
            assertTrue(play("frame").contains("Install the Wooting Analog SDK via Wootility"));
        } finally {
            System.setProperty("os.name", os);
        }

        play("tick 1");
        String none = play("frame");
        // Zero devices shows GRAY while the runtime is missing but YELLOW once it is loaded.
        assertTrue(none.contains("\"SDK runtime: [GREEN]loaded\"") && none.contains("\"Devices connected: [YELLOW]0\""), none);
        assertTrue(none.contains("SDK loaded but no HE keyboard detected."), none);
        keys("devices 1");
        play("tick 2");
        assertTrue(play("frame").contains("\"Devices connected: [GREEN]1\""));

        play("click Configure Options");
        assertTrue(play("frame").contains("generalGroup.actuationThreshold = 0.1"));
        // The first done returns from the options screen to this one; the second closes it.
        play("click gui.done");
        assertInstanceOf(HEKeyboardConfigScreen.class, Minecraft.getInstance().screen);
        play("click gui.done");
        assertNull(Minecraft.getInstance().screen);
    }
}
