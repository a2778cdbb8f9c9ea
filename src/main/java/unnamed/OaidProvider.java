/*
 * Contract for reading an OAID from a Context and checking whether the device supports it.
 */
package unnamed;

import android.content.Context;

public interface OaidProvider {
    OaidInfo getOaid(Context context);

    boolean isSupported(Context context);

    class OaidInfo {
        public String oaid;
    }
}
