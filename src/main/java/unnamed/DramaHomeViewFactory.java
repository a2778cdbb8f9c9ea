/*
 * Platform-view factory keeping a messenger and the host FragmentActivity; creation is inherited,
 * so its views are empty containers.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import io.flutter.plugin.common.BinaryMessenger;

public final class DramaHomeViewFactory extends ContainerViewFactory {
    public final BinaryMessenger messenger;
    public final FragmentActivity activity;

    public DramaHomeViewFactory(BinaryMessenger messenger, FragmentActivity activity) {
        this.messenger = messenger;
        this.activity = activity;
    }
}
