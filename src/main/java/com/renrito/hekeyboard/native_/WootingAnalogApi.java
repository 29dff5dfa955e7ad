package com.renrito.hekeyboard.native_;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * JNA binding of the C functions of the Wooting Analog SDK's wrapper library that
 * {@link WootingAnalogSdk} calls. A negative result is one of the SDK's result codes.
 */
public interface WootingAnalogApi extends Library {
    /** The number of connected devices, or a negative result code. */
    int wooting_analog_initialise();

    int wooting_analog_uninitialise();

    /** The count of (HID code, pressure) pairs written, or a negative code. */
    int wooting_analog_read_full_buffer(ShortBuffer codes, FloatBuffer values, int len);

    /** Fills pointers to WootingAnalog_DeviceInfo_FFI records; the count, or a negative code. */
    int wooting_analog_get_connected_devices_info(Pointer[] buffer, int len);

    int wooting_analog_set_device_event_cb(DeviceEventCallback cb);

    /** Hot-plug callback: event type 1 is connected, 2 disconnected. */
    interface DeviceEventCallback extends Callback {
        void invoke(int eventType, Pointer deviceInfoPtr);
    }
}
