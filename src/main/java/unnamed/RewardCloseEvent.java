/*
 * A no-argument Kotlin callback for a rewarded ad being closed. Each invocation posts a
 * "rewardType"/"onClose" event for the stored ad id to the plugin delegate and returns Unit.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardCloseEvent extends Lambda implements Function0 {
    public final String adId;
    public final PluginDelegate plugin;

    @Override
    public Object invoke() {
        emitEvent();
        return Unit.INSTANCE;
    }

    public final void emitEvent() {
        // Each call gets a new empty payload map, so repeated invocations queue events that are
        // independent of each other.
        EventData eventData = new EventData("rewardType", "onClose", this.adId, new HashMap());
        this.plugin.addEvent(eventData);
    }

    public RewardCloseEvent(String adId, PluginDelegate pluginDelegate) {
        super(0);
        this.adId = adId;
        this.plugin = pluginDelegate;
    }
}
