/*
 * Checks that AuthManager.getInstance gives one shared manager, and that start and stop register
 * and then unregister its receiver for the SMS_RETRIEVED broadcast on the application.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {
    @Test
    public void oneManagerStartsAndStopsItsSmsClient() {
        // Clears the static instance so this test gets a fresh manager, whatever earlier tests in
        // the same run left behind.
        AuthManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        AuthManager manager = AuthManager.getInstance(app);
        assertSame(manager, AuthManager.getInstance(app));

        ShadowApplication shadow = shadowOf(app);
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        assertFalse(shadow.hasReceiverForIntent(sms));
        manager.start();
        assertTrue(shadow.hasReceiverForIntent(sms));
        manager.stop();
        assertFalse(shadow.hasReceiverForIntent(sms));
    }
}
