/*
 * Stand-in for the Wooting Analog SDK's wrapper library and the keyboards plugged into it. Its state
 * is the text file named by HEKEYBOARD_KEY_FILE, read again on every read: "devices N", then one line
 * a pressed key, "<HID code, hex or decimal> <pressure 0..1>". Unset or missing: no keyboard, no key.
 */
#include <stdio.h>
#include <stdlib.h>
#include <strings.h>

#define MAX_DEVICES 16
/* The SDK's result code for "not initialised". */
#define NOT_INITIALISED -2000

typedef struct {
    unsigned short vendor_id, product_id;
    const char *manufacturer_name, *device_name;
    unsigned long long device_id;
    int device_type;
} WootingAnalog_DeviceInfo_FFI;

typedef void (*DeviceEventCallback)(int event_type, WootingAnalog_DeviceInfo_FFI *info);

static int initialised, known_devices;
static DeviceEventCallback callback;
static WootingAnalog_DeviceInfo_FFI records[MAX_DEVICES];

/* Reads up to len keys of the key file into codes/values and tells the callback of each keyboard
 * plugged in (event 1) or out (event 2) since the last read. Returns the key count. */
static unsigned int read_key_file(unsigned short *codes, float *values, unsigned int len) {
    const char *path = getenv("HEKEYBOARD_KEY_FILE");
    FILE *file = path ? fopen(path, "r") : NULL;
    int devices = 0;
    unsigned int keys = 0;
    char line[128], code[32];
    while (file && fgets(line, sizeof line, file)) {
        if (sscanf(line, " devices %d", &devices) != 1 && keys < len && sscanf(line, "%31s %f", code, &values[keys]) == 2) {
            codes[keys++] = (unsigned short) strtoul(code, NULL, strncasecmp(code, "0x", 2) ? 10 : 16);
        }
    }
    if (file) fclose(file);
    devices = devices < 0 ? 0 : devices > MAX_DEVICES ? MAX_DEVICES : devices;
    for (int i = known_devices; i < devices && callback; i++) callback(1, &records[i]);
    for (int i = devices; i < known_devices && callback; i++) callback(2, &records[i]);
    known_devices = devices;
    return keys;
}

int wooting_analog_initialise(void) {
    for (int i = 0; i < MAX_DEVICES; i++) {
        records[i] = (WootingAnalog_DeviceInfo_FFI) {0xFFFF, 0x0001, "hekeyboard stubs", "Stand-in HE keyboard", 1000 + i, 1};
    }
    callback = NULL;
    read_key_file(NULL, NULL, 0);
    initialised = 1;
    return known_devices;
}

int wooting_analog_uninitialise(void) {
    initialised = 0;
    return 1;
}

int wooting_analog_read_full_buffer(unsigned short *codes, float *values, unsigned int len) {
    return initialised ? (int) read_key_file(codes, values, len) : NOT_INITIALISED;
}

int wooting_analog_get_connected_devices_info(WootingAnalog_DeviceInfo_FFI **buffer, unsigned int len) {
    if (!initialised) return NOT_INITIALISED;
    read_key_file(NULL, NULL, 0);
    int count = known_devices < (int) len ? known_devices : (int) len;
    for (int i = 0; i < count; i++) buffer[i] = &records[i];
    return count;
}

int wooting_analog_set_device_event_cb(DeviceEventCallback cb) {
    if (!initialised) return NOT_INITIALISED;
    callback = cb;
    return 1;
}
