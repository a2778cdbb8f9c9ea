package unnamed;

import java.util.concurrent.locks.LockSupport;

@InternalApi
public final class ParkUtils {

    // Upper bound for a single park call.
    public static final long MAX_PARK_NANOS = 2147483647999999999L;

    public static void parkNanos(@MaybeNull Object blocker, long nanos) {
        LockSupport.parkNanos(blocker, Math.min(nanos, MAX_PARK_NANOS));
    }
}
