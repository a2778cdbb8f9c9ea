/*
 * Checks that ParkUtils.parkNanos with Long.MAX_VALUE stays parked until the thread is unparked,
 * and that a 1 ms park returns by itself; the 10 s timeout fails the test if either one hangs.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.locks.LockSupport;
import org.junit.Test;

public class ParkUtilsTest {
    @Test(timeout = 10000)
    public void hugeParkWaitsForUnparkAndShortParkEnds() throws Exception {
        Object blocker = new Object();
        Thread parked = new Thread(() -> ParkUtils.parkNanos(blocker, Long.MAX_VALUE));
        parked.start();
        // Waits until the thread has recorded the blocker, that is, until it is inside the park.
        while (LockSupport.getBlocker(parked) != blocker) {
            Thread.sleep(1);
        }
        LockSupport.unpark(parked);
        parked.join();
        ParkUtils.parkNanos(blocker, 1_000_000L);
    }
}
