package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad event for the event channel: its type, what happened and the ad it belongs to.
 */
public final class EventData {
    public final String type;
    public final String event;
    public final String adUUID;
    public final Map<String, Object> extra;

    public EventData(String type, String event, String adUUID, Map<String, Object> extra) {
        this.type = type;
        this.event = event;
        this.adUUID = adUUID;
        this.extra = extra;
    }

    @NotNull
    public final Map<String, Object> getData() {
        Map<String, Object> data = new HashMap<>();
        data.put("type", this.type);
        data.put("event", this.event);
        data.put("adUUID", this.adUUID);
        data.put("extra", this.extra);
        return data;
    }
}
