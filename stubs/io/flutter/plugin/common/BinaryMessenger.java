// Stand-in for Flutter's BinaryMessenger. It holds one handler per channel name and, doing the
// engine's part, delivers a Dart call to a method channel and a Dart listener to an event channel.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();

    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * A Dart call on a method channel; a channel without a handler answers notImplemented, and a
     * handler that throws a RuntimeException answers an error with code "error" and its message.
     */
    public void send(String channel, String method, Object arguments, MethodChannel.Result result) {
        Object handler = handlers.get(channel);
        if (handler instanceof MethodChannel.MethodCallHandler) {
            try {
                ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        } else {
            result.notImplemented();
        }
    }

    /** A Dart listener on an event channel; false when no stream handler is set there. */
    public boolean listen(String channel, Object arguments, EventChannel.EventSink events) {
        Object handler = handlers.get(channel);
        if (!(handler instanceof EventChannel.StreamHandler)) {
            return false;
        }
        ((EventChannel.StreamHandler) handler).onListen(arguments, events);
        return true;
    }
}
