package unnamed;

import android.text.TextUtils;

import com.cssq.ad.startover.AdInit;

public final class OaidHolder {
    @NotNull
    public static final OaidHolder INSTANCE = new OaidHolder();

    /** True once an OAID has been saved. */
    public final boolean isReady() {
        return !TextUtils.isEmpty(AdInit.INSTANCE.getLocalOaid());
    }
}
