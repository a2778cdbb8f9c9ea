/*
 * Turns ad-startup listener callbacks into a Flutter method-channel reply. The pending Dart call
 * is answered with "startover" when the cold-launch splash passes on to the main screen, and
 * channel updates go to the plugin delegate.
 */
package unnamed;

import com.cssq.ad.startover.AdInitListener;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class AdInitListenerNoYinSi implements AdInitListener {
    public final MethodChannel.Result result;
    public final PluginDelegate delegate;

    public AdInitListenerNoYinSi(MethodChannel.Result result, PluginDelegate pluginDelegate) {
        this.result = result;
        this.delegate = pluginDelegate;
    }

    @Override // com.cssq.ad.startover.AdInitListener
    public void adInitCallBack() {
    }

    @Override // com.cssq.ad.startover.AdInitListener
    public void coldLaunchSplashAfterToMain() {
        // A MethodChannel.Result takes only one reply, so this callback should fire at most once
        // for each listener instance.
        this.result.success("startover");
    }

    /**
     * Unlike ChannelAdInitListener, this listener sends no reply when showYinSi fires.
     */
    @Override // com.cssq.ad.startover.AdInitListener
    public void showYinSi() {
    }

    @Override // com.cssq.ad.startover.AdInitListener
    public void uMengInitCallBack() {
    }

    @Override // com.cssq.ad.startover.AdInitListener
    public void updateChannel(@NotNull String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        PluginDelegate.applyChannel(this.delegate, channel);
    }
}
