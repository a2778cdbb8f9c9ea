// Stand-in for Flutter's PlatformViewFactory: makes the native view for a Dart platform view.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
