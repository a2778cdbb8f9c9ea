// Stand-in for the drama SDK's live-card widget parameters (LiveCardAdHolder only keeps them).
package com.bytedance.sdk.dp;

public class DPWidgetLiveCardParams {
}
