// Stand-in for the drama SDK's rounded-corner FrameLayout: clips its children to a round rect.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class DPCornerFrameLayout extends FrameLayout {
    private float radius;

    public DPCornerFrameLayout(Context context) {
        this(context, null);
    }

    public DPCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setRadius(float radius) {
        this.radius = radius;
        setClipToOutline(radius > 0);
        invalidateOutline();
    }
}
