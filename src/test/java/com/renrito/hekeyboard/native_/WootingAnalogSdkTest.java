/*
 * Sets JNA's library path to a folder that does not exist, then checks the load failure is logged
 * once over three ticks and no HUD panel is drawn.
 */
package com.renrito.hekeyboard.native_;

import static com.renrito.hekeyboard.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renrito.hekeyboard.HEKeyboard;

import org.junit.jupiter.api.Test;

class WootingAnalogSdkTest {
    @Test
    void missingLibraryMeansNotAvailable() throws Exception {
        System.setProperty("jna.library.path", "no-such-folder");
        keys("devices 1", "0x1A 0.75");
        start(null);
        String log = play("tick 3", "frame");
        // loadFailed stops later ticks from trying the load again.
        assertEquals(1, log.split("could not be loaded").length - 1, log);
        assertFalse(HEKeyboard.isSdkAvailable());
        assertFalse(log.contains("fill"), log);
    }
}
