/*
 * Checks that options come from the client config file at load: a valid value applies, an unset
 * one keeps its default, and with debug logging on the first tick logs what the native calls
 * returned.
 */
package com.renrito.hekeyboard;

import static com.renrito.hekeyboard.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HEKeyboardConfigTest {
    @Test
    void optionsReadFromConfigFile() throws Exception {
        keys("devices 1");
        start("[generalGroup]\nactuationThreshold = 1.5\nshowHudOverlay = false\ndebugLogging = true\n");
        // 1.5 lies outside 0..1, so the default 0.1 is kept instead.
        assertEquals(0.1, HEKeyboardConfig.actuationThreshold.get(), "out of 0..1: the default");
        assertFalse(HEKeyboardConfig.showHudOverlay.get());
        assertTrue(HEKeyboardConfig.enableAnalogMovement.get());
        String log = play("tick 1");
        assertTrue(log.contains("wooting_analog_initialise returned 1")
                && log.contains("device 0: Stand-in HE keyboard (hekeyboard stubs), vendor 65535, product 1, id 1000"), log);
    }
}
