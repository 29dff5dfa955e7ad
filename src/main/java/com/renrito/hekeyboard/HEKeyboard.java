package com.renrito.hekeyboard;

import com.renrito.hekeyboard.analog.AnalogInputService;
import com.renrito.hekeyboard.analog.DeviceManager;
import com.renrito.hekeyboard.client.HEKeyboardConfigScreen;
import com.renrito.hekeyboard.native_.WootingAnalogSdk;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * Client-only mod entrypoint. Drives the polling pipeline from {@link ClientTickEvent.Post},
 * and exposes the runtime state to other classes through {@link #input()} /
 * {@link #isSdkAvailable()} / {@link #deviceCount()}.
 */
@Mod(value = HEKeyboard.MOD_ID, dist = Dist.CLIENT)
public class HEKeyboard {
    public static final String MOD_ID = "hekeyboard";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * All three share one SDK wrapper, so the manager's availability check and the input service's
     * reads refer to the same native session.
     */
    private static final WootingAnalogSdk SDK = new WootingAnalogSdk();
    private static final DeviceManager DEVICES = new DeviceManager(SDK);
    private static final AnalogInputService INPUT = new AnalogInputService(SDK);

    /**
     * Live analog input. Returns null while the SDK runtime is missing or
     * initialise() failed — callers must short-circuit on null.
     */
    public static AnalogInputService input() {
        return DEVICES.isAvailable() ? INPUT : null;
    }

    public static boolean isSdkAvailable() {
        return DEVICES.isAvailable();
    }

    public static int deviceCount() {
        return DEVICES.deviceCount();
    }

    /** Incremented every enabled client tick; the SDK is only started while it is still 0. */
    private static int tickCount = 0;

    public HEKeyboard(IEventBus modBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, HEKeyboardConfig.SPEC);
        // The screen constructor takes (ModContainer, Screen) in that order, which is why it fits
        // IConfigScreenFactory as a method reference.
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, HEKeyboardConfigScreen::new);
        NeoForge.EVENT_BUS.register(this);
        // SDK.initialise() is deferred until the first tick where the
        // enableAnalogMovement config toggle is on. We still register a
        // shutdown hook unconditionally — stop() is a no-op if start() never
        // ran, so calling it on a toggle-off launch is safe.
        Runtime.getRuntime().addShutdownHook(new Thread(DEVICES::stop, "hekeyboard-shutdown"));
        LOGGER.info("HE-Keyboard loaded");
    }

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        // Master kill-switch. Default ON. Flip in config or via the mod-menu
        // config screen to disable analog movement entirely.
        if (!HEKeyboardConfig.enableAnalogMovement.get()) return;
        // Start the SDK lazily on the first enabled tick.
        if (!DEVICES.isAvailable() && tickCount == 0) {
            DEVICES.start();
        }
        // tick() runs before poll() so hot-plug events queued since the last tick refresh the
        // device list first.
        DEVICES.tick();
        if (DEVICES.isAvailable()) {
            INPUT.poll();
        }
        tickCount++;
    }
}
