// Stand-in for the drama SDK's ad listener that the host registers per ad slot.
package com.bytedance.sdk.dp;

import java.util.Map;

public interface IDPAdListener {
    void onDPAdPlayStart(Map<String, Object> map);

    void onDPAdPlayPause(Map<String, Object> map);

    void onDPAdPlayContinue(Map<String, Object> map);

    void onDPAdPlayComplete(Map<String, Object> map);
}
