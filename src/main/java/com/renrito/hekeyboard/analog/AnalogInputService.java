package com.renrito.hekeyboard.analog;

import com.renrito.hekeyboard.native_.WootingAnalogSdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Thin wrapper around {@link WootingAnalogSdk#readFullBuffer} that holds the
 * two native-side buffers, refreshes them once per tick, and serves analog
 * values out of a flat HID-indexed lookup table sized to the full byte range.
 * <p>
 * The buffers are allocated once at construction in <b>native byte order</b>
 * because they are handed to the native SDK on every poll().
 */
public class AnalogInputService {
    /** Length of the native-order scratch buffers used by poll(); also the
     *  size of the lookup table indexed by HID code (codes outside it return 0). */
    private static final int MAX_KEYS = 256;

    private final WootingAnalogSdk sdk;
    private final ShortBuffer codeBuffer;
    private final FloatBuffer valueBuffer;
    /** Translation table refreshed in poll(). 0 means "no
     *  analog reading this tick". */
    private final float[] lookup = new float[MAX_KEYS];

    public AnalogInputService(WootingAnalogSdk sdk) {
        this.sdk = sdk;
        // Two bytes per short, four per float. nativeOrder() because the
        // SDK reads these buffers directly from native memory.
        this.codeBuffer = ByteBuffer.allocateDirect(MAX_KEYS * Short.BYTES).order(ByteOrder.nativeOrder()).asShortBuffer();
        this.valueBuffer = ByteBuffer.allocateDirect(MAX_KEYS * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** Refresh the lookup table from the SDK. Called once per game tick. */
    public void poll() {
        // Cleared first so a key released since the last tick reads 0 rather than its old
        // pressure.
        Arrays.fill(lookup, 0f);
        // The same buffers are reused every tick, and entries past count are never read. A count
        // of zero or below leaves the whole table at 0.
        int count = sdk.readFullBuffer(codeBuffer, valueBuffer, MAX_KEYS);
        for (int i = 0; i < count; i++) {
            // Codes are unsigned shorts; one past the table (such as 0x011A) is skipped, so it
            // can't take another key's slot.
            int hid = codeBuffer.get(i) & 0xFFFF;
            if (hid < MAX_KEYS) lookup[hid] = valueBuffer.get(i);
        }
    }

    /** Analog pressure for a USB HID Usage Code, or 0 if the key isn't being
     *  reported this tick or the code is out of range. */
    public float getAnalog(int hidCode) {
        if (hidCode < 0 || hidCode >= lookup.length) return 0f;
        return lookup[hidCode];
    }

    /** Iterate every (code, value) pair that is at or above {@code threshold}.
     *  Visitor pattern avoids allocating a list per frame on the HUD path. */
    public void forEachPressed(float threshold, PressedKeyConsumer consumer) {
        // Codes are visited in ascending order, which sets the HUD's line order. Zero entries (no
        // reading this tick) are never visited, even at threshold 0.
        for (int hid = 0; hid < lookup.length; hid++) {
            float v = lookup[hid];
            if (v > 0f && v >= threshold) {
                consumer.accept(hid, v);
            }
        }
    }

    @FunctionalInterface
    public interface PressedKeyConsumer {
        void accept(int hidCode, float value);
    }
}
