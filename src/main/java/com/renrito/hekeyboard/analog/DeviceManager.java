package com.renrito.hekeyboard.analog;

import com.renrito.hekeyboard.HEKeyboard;
import com.renrito.hekeyboard.native_.DeviceInfo;
import com.renrito.hekeyboard.native_.WootingAnalogApi;
import com.renrito.hekeyboard.native_.WootingAnalogSdk;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Owns the SDK initialise/uninitialise lifecycle and hot-plug tracking. Its
 * "SDK is wired up" state decides whether analog values are read at all.
 */
public class DeviceManager {
    private final WootingAnalogSdk sdk;
    /**
     * Concurrent because the native callback may offer from a thread other than the client tick
     * thread that drains it.
     */
    private final ConcurrentLinkedQueue<Integer> eventQueue = new ConcurrentLinkedQueue<>();
    private boolean started = false;
    private List<DeviceInfo> devices = List.of();

    /**
     * Held in a field so the callback object stays reachable as long as this manager does. Only
     * the event type is queued.
     */
    private final WootingAnalogApi.DeviceEventCallback nativeCallback = (eventType, deviceInfoPtr) -> eventQueue.offer(eventType);

    public DeviceManager(WootingAnalogSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * Lazy SDK initialisation. Called on the first tick where the
     * enableAnalogMovement config toggle is on, rather than at mod
     * construction. Runs at most once.
     */
    public void start() {
        if (started) return;
        // The flag is set before initialise(), so a failed attempt is not retried.
        started = true;
        if (sdk.initialise()) {
            sdk.setDeviceEventCallback(nativeCallback);
            devices = sdk.getConnectedDevices();
            HEKeyboard.LOGGER.info("Hall Effect Mod: SDK initialised. {} device(s) connected.", devices.size());
        }
        // If initialise() returns false, sdk.isAvailable() stays false and
        // no polling happens.
    }

    /**
     * Drain queued device events and rebuild the connected-device list if any
     * fired. Called from the client tick handler.
     */
    public void tick() {
        if (!sdk.isAvailable()) return;
        boolean dirty = false;
        while (eventQueue.poll() != null) dirty = true;
        if (dirty) {
            devices = sdk.getConnectedDevices();
            HEKeyboard.LOGGER.info("Hall Effect Mod: device list now {}.", devices.size());
        }
    }

    public void stop() {
        if (!started) return;
        // Clearing the flag lets a later start() run again.
        started = false;
        sdk.uninitialise();
    }

    public boolean isAvailable() {
        return sdk.isAvailable();
    }

    public int deviceCount() {
        // This is 0 until a successful start, since devices begins as an empty list.
        return devices.size();
    }
}
