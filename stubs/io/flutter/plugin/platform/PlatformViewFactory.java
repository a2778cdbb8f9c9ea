// Stand-in for Flutter's PlatformViewFactory: makes the native view for a Dart platform view.
// Its codec decodes the view's creation arguments; the stand-in hands them on decoded.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
