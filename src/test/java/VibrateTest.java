/*
 * Wraps the emulated device in a proxy that records each vibrate argument, then forces crashes
 * during play. With the vibrator setting off, a crash records nothing. With it on, the device
 * vibrates for 50, and the clock keeps running afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;

public class VibrateTest {

    @Test
    public void aCrashVibratesOnlyWithTheVibratorOn() throws Exception {
        GameHost.start();
        final Device device = DeviceFactory.getDevice();
        final List<Object> vibrations = new ArrayList<>();
        DeviceFactory.setDevice((Device) Proxy.newProxyInstance(Device.class.getClassLoader(),
                new Class[] {Device.class}, (proxy, method, args) -> {
                    if (method.getName().equals("vibrate")) {
                        vibrations.add(args[0]);
                    }
                    // Every call, vibrate included, still goes through to the wrapped device
                    // unchanged.
                    return method.invoke(device, args);
                }));
        BomberGameCanvas canvas = GameHost.play();

        GameHost.crash(canvas);
        assertTrue(vibrations.isEmpty());

        BomberGame.config_Vibrator = true;
        GameHost.crash(canvas);
        assertEquals(50, vibrations.get(0));
        final int ticks = BomberGameCanvas.intGameTicks;
        GameHost.waitUntil(() -> BomberGameCanvas.intGameTicks < ticks - 5);
    }
}
