/*
 * Walks one mod session in order: loading registers the client config and the config screen, the
 * SDK starts only once movement is enabled, key-file changes refresh the device count, and a
 * device manager can be stopped and started again.
 */
package com.renrito.hekeyboard;

import static com.renrito.hekeyboard.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renrito.hekeyboard.analog.DeviceManager;
import com.renrito.hekeyboard.native_.WootingAnalogSdk;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HEKeyboardTest {
    @Test
    @Order(1)
    void loadRegistersConfigAndScreen() throws Exception {
        keys("devices 1", "0x1A 0.75");
        assertTrue(start("[generalGroup]\nenableAnalogMovement = false\n").contains("HE-Keyboard loaded"));
        assertSame(HEKeyboardConfig.SPEC, CLIENT.container.getConfigs().get(ModConfig.Type.CLIENT));
        assertNotNull(CLIENT.container.getCustomExtension(IConfigScreenFactory.class));
    }

    @Test
    @Order(2)
    void tickStartsSdkOnFirstEnabledTickOnly() throws Exception {
        // Movement was disabled at load, so ticks print nothing and no input service exists yet.
        assertEquals("", play("tick 2"));
        assertNull(HEKeyboard.input());
        // A null config leaves every option at its default, which turns movement back on.
        HEKeyboardConfig.SPEC.acceptConfig(null);
        String log = play("tick 3");
        // split with limit -1 keeps trailing empty parts, so the piece count minus one is how
        // often the message appears: three ticks, one start.
        assertEquals(1, log.split("SDK initialised. 1 device\\(s\\) connected.", -1).length - 1, log);
        assertEquals(0.75f, HEKeyboard.input().getAnalog(0x1A));
    }

    @Test
    @Order(3)
    void hotPlugRefreshesDeviceList() throws Exception {
        keys("devices 2");
        assertTrue(play("tick 2").contains("device list now 2."));
        keys("devices 0");
        assertTrue(play("tick 2").contains("device list now 0."));
        assertEquals(0, HEKeyboard.deviceCount());
    }

    @Test
    @Order(4)
    void stopUninitialisesAndAllowsAnotherStart() {
        // A fresh SDK object outside the game checks the stop and start cycle on its own.
        DeviceManager devices = new DeviceManager(new WootingAnalogSdk());
        devices.start();
        devices.stop();
        assertFalse(devices.isAvailable());
        devices.start();
        assertTrue(devices.isAvailable());
    }
}
