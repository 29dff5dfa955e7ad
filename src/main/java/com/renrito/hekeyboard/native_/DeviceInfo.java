/*
 * Maps one native device record onto Java fields; JNA lays the struct out by field position, so
 * FieldOrder must match the C record.
 */
package com.renrito.hekeyboard.native_;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** The SDK's WootingAnalog_DeviceInfo_FFI record of one connected device. */
@Structure.FieldOrder({"vendorId", "productId", "manufacturerName", "deviceName", "deviceId", "deviceType"})
public class DeviceInfo extends Structure {
    public short vendorId;
    public short productId;
    public String manufacturerName;
    public String deviceName;
    public long deviceId;
    public int deviceType;

    public DeviceInfo(Pointer pointer) {
        super(pointer);
        // read() copies the native memory behind the pointer into the fields once, at
        // construction.
        read();
    }
}
