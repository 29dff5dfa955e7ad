package com.renrito.hekeyboard.native_;

import com.renrito.hekeyboard.HEKeyboard;
import com.renrito.hekeyboard.HEKeyboardConfig;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The mod's session with the Wooting Analog SDK. The wrapper library is loaded through JNA on the
 * first initialise(); when it cannot be loaded the SDK stays unavailable and nothing throws.
 * With debugLogging on, what the native calls return is logged.
 */
public class WootingAnalogSdk {
    private static final String LIBRARY = "wooting_analog_wrapper";
    private static final int MAX_DEVICES = 16;

    private WootingAnalogApi api;
    private boolean loadFailed = false;
    private boolean available = false;

    public boolean initialise() {
        if (api == null && !loadFailed) {
            try {
                api = Native.load(LIBRARY, WootingAnalogApi.class);
            } catch (LinkageError e) {
                loadFailed = true;
                HEKeyboard.LOGGER.warn("Hall Effect Mod: SDK library could not be loaded: {}", e.getMessage());
            }
        }
        if (api == null) return false;
        int result = api.wooting_analog_initialise();
        debug("wooting_analog_initialise returned {}", result);
        available = result >= 0;
        if (!available) HEKeyboard.LOGGER.error("Hall Effect Mod: SDK initialise failed with code {}", result);
        return available;
    }

    public boolean isAvailable() {
        return available;
    }

    public void uninitialise() {
        if (api == null) return;
        available = false;
        debug("wooting_analog_uninitialise returned {}", api.wooting_analog_uninitialise());
    }

    public void setDeviceEventCallback(WootingAnalogApi.DeviceEventCallback callback) {
        int result = api.wooting_analog_set_device_event_cb(callback);
        if (result < 0) HEKeyboard.LOGGER.error("Hall Effect Mod: device event callback failed with code {}", result);
    }

    /** Empty when the SDK answers with an error code. */
    public List<DeviceInfo> getConnectedDevices() {
        Pointer[] buffer = new Pointer[MAX_DEVICES];
        int count = api.wooting_analog_get_connected_devices_info(buffer, buffer.length);
        if (count < 0) HEKeyboard.LOGGER.error("Hall Effect Mod: device list failed with code {}", count);
        List<DeviceInfo> devices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            DeviceInfo device = new DeviceInfo(buffer[i]);
            debug("device {}: {} ({}), vendor {}, product {}, id {}", i, device.deviceName, device.manufacturerName,
                    device.vendorId & 0xFFFF, device.productId & 0xFFFF, device.deviceId);
            devices.add(device);
        }
        return devices;
    }

    /** The SDK's count of (code, pressure) pairs written; a negative result code passes through. */
    public int readFullBuffer(ShortBuffer codes, FloatBuffer values, int len) {
        int count = api.wooting_analog_read_full_buffer(codes, values, len);
        if (count < 0) debug("wooting_analog_read_full_buffer failed with code {}", count);
        return count;
    }

    private static void debug(String message, Object... args) {
        if (HEKeyboardConfig.debugLogging.get()) HEKeyboard.LOGGER.info("Hall Effect Mod [debug]: " + message, args);
    }
}
