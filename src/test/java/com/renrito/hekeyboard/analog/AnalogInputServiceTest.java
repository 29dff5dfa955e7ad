/*
 * Checks the pressure table that poll() fills: out-of-range codes are dropped, the pressed
 * threshold is inclusive, each poll replaces the last, and a poll after shutdown leaves everything
 * at zero.
 */
package com.renrito.hekeyboard.analog;

import static com.renrito.hekeyboard.Game.keys;
import static org.junit.jupiter.api.Assertions.*;

import com.renrito.hekeyboard.native_.WootingAnalogSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AnalogInputServiceTest {
    @Test
    void pollTableRules() throws Exception {
        WootingAnalogSdk sdk = new WootingAnalogSdk();
        AnalogInputService input = new AnalogInputService(sdk);
        keys("devices 1", "0x011A 0.5", "0x05 0.2", "4 0.3");
        assertTrue(sdk.initialise());
        input.poll();
        // A code past the table is skipped, not folded onto its low byte.
        assertEquals(0f, input.getAnalog(0x1A));
        List<Integer> visited = new ArrayList<>();
        // 0x05 at 0.2 is below 0.3 while 0x04 at exactly 0.3 is visited, so the threshold is
        // inclusive.
        input.forEachPressed(0.3f, (hid, value) -> visited.add(hid));
        assertEquals(List.of(0x04), visited);

        keys("devices 1", "0x1A 0.5");
        input.poll();
        // 0x04 is absent from this read, so its earlier 0.3 must have been cleared.
        assertEquals(0f, input.getAnalog(0x04));

        sdk.uninitialise();
        input.poll();
        assertEquals(0f, input.getAnalog(0x1A));
    }
}
