/*
 * Builds platform views backed by a bare FrameLayout; creation arguments are decoded with
 * StandardMessageCodec and then ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * The plugin's view factories: each platform view is a plain container.
 */
public abstract class ContainerViewFactory extends PlatformViewFactory {
    protected ContainerViewFactory() {
        super(StandardMessageCodec.INSTANCE);
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        final FrameLayout container = new FrameLayout(context);
        // Reuses the Flutter view id as the Android view id, so findViewById with that id locates
        // this container.
        container.setId(viewId);
        return new PlatformView() {
            @Override
            public View getView() {
                return container;
            }

            @Override
            public void dispose() {
                // Disposal only detaches the children; the container itself is left for the engine
                // to drop.
                container.removeAllViews();
            }
        };
    }
}
