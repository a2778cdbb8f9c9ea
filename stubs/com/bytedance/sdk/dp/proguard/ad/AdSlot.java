// Stand-in for the drama SDK's ad slot: the placement an ad is loaded for.
package com.bytedance.sdk.dp.proguard.ad;

public class AdSlot {
    private final String slotId;

    public AdSlot(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
