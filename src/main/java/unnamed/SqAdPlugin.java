/*
 * Keeps the engine binding from engine attach to engine detach, and builds both channels only when
 * an activity attaches, so onAttachedToEngine must run before any activity callback. Each activity
 * attach, including a reattach after a configuration change, creates fresh channels and a new
 * PluginDelegate over the current activity, then registers the platform views again. Detaching
 * from the activity clears the channels' handlers and nothing else.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/**
 * The ad/drama plugin: once attached to the activity it opens its method and event channels,
 * with a PluginDelegate handling both, and registers the platform views.
 */
public final class SqAdPlugin implements FlutterPlugin, ActivityAware {
    public static final String METHOD_CHANNEL = "plugins.com.sq.flutter";
    public static final String EVENT_CHANNEL = "plugins.com.sq.flutter/event";
    @Nullable
    public FlutterPlugin.FlutterPluginBinding pluginBinding;
    @Nullable
    public MethodChannel methodChannel;
    @Nullable
    public EventChannel eventChannel;

    @Override
    public void onAttachedToEngine(@NotNull FlutterPlugin.FlutterPluginBinding binding) {
        this.pluginBinding = binding;
    }

    @Override
    public void onDetachedFromEngine(@NotNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the binding leaves the existing channels in place; only an activity detach
        // clears their handlers.
        this.pluginBinding = null;
    }

    @Override
    public void onAttachedToActivity(@NotNull ActivityPluginBinding binding) {
        // pluginBinding must be non-null here, which holds only between engine attach and engine
        // detach.
        this.methodChannel = new MethodChannel(this.pluginBinding.getBinaryMessenger(), METHOD_CHANNEL);
        this.eventChannel = new EventChannel(this.pluginBinding.getBinaryMessenger(), EVENT_CHANNEL);
        PluginDelegate delegate = new PluginDelegate(binding.getActivity(), this.pluginBinding, methodChannel);
        methodChannel.setMethodCallHandler(delegate);
        eventChannel.setStreamHandler(delegate);
        delegate.registerPlatformViews();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change detaches exactly like a full detach, and the reattach then
        // rebuilds the channels and the delegate from scratch.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NotNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        // The delegate holds the activity: the channels let it go
        methodChannel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
    }
}
