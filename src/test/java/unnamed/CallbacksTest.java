/*
 * Checks that StatusResultCallback puts the Status it receives into its pending result, and that
 * NotifyRunnable passes its index on to the source's listener.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    @Test
    public void callbacksHandOnWhatTheyReceive() throws Exception {
        StatusPendingResult pending = new StatusPendingResult();
        Status status = new Status(16, "cancelled");
        new StatusResultCallback(pending).onResult(status);
        assertSame(status, pending.getResult());

        NotifySource source = new NotifySource();
        // Runs while the source has no listener: it must not throw, and nothing is recorded.
        new NotifyRunnable(source, 3).run();
        List<Integer> indexes = new ArrayList<>();
        source.listener = (IndexDispatcher.Receiver) indexes::add;
        new NotifyRunnable(source, 3).run();
        // Only the run made after the listener was set counts, so the list holds just the index 3.
        assertEquals(List.of(3), indexes);
    }
}
