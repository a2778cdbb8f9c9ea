// Stand-in for the drama SDK's screen helper: dp to pixels on this display.
package com.bytedance.sdk.dp.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
