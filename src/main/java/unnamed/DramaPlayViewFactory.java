/*
 * Factory holding a messenger and FragmentActivity; the inherited create() still returns an empty
 * FrameLayout container.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import io.flutter.plugin.common.BinaryMessenger;

public final class DramaPlayViewFactory extends ContainerViewFactory {
    public final BinaryMessenger messenger;
    public final FragmentActivity activity;

    public DramaPlayViewFactory(BinaryMessenger messenger, FragmentActivity activity) {
        this.messenger = messenger;
        this.activity = activity;
    }
}
