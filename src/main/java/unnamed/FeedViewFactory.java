/*
 * Platform-view factory holding a messenger, a PluginDelegate and a MethodChannel. Views come from
 * the inherited create(), so each one is an empty FrameLayout.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class FeedViewFactory extends ContainerViewFactory {
    public final BinaryMessenger messenger;
    public final PluginDelegate delegate;
    public final MethodChannel channel;

    public FeedViewFactory(BinaryMessenger messenger, PluginDelegate delegate, MethodChannel channel) {
        this.messenger = messenger;
        this.delegate = delegate;
        this.channel = channel;
    }
}
