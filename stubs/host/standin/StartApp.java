/*
 * The README's start command: the app as a user starts it from its launcher icon, under
 * Robolectric, with the stand-ins of stubs/. It prints each screen as it changes and stops when
 * home shows. Not part of the test suite.
 */
package standin;

import static org.junit.Assert.assertTrue;

import com.veldevia.cardview.third_JdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Device device = new Device();
        device.launch();
        String shown = "";
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            device.run(200);
            String screen = Device.screen(device.current);
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
            if (device.current instanceof third_JdActivity) {
                break;
            }
        }
        assertTrue("home did not show", device.current instanceof third_JdActivity);
    }
}
