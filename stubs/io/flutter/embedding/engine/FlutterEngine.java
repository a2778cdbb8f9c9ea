// Stand-in for Flutter's engine: one messenger (the Dart executor) and the plugin registry.
package io.flutter.embedding.engine;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    private final Activity activity;
    private final BinaryMessenger dartExecutor = new BinaryMessenger();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final Plugins plugins = new Plugins();

    public FlutterEngine(Activity activity) {
        this.activity = activity;
    }

    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public class Plugins {
        /**
         * Adding a plugin twice attaches it twice here, whereas Flutter's engine skips a plugin
         * class it already has.
         */
        public void add(FlutterPlugin plugin) {
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(dartExecutor, platformViewRegistry));
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding(activity));
            }
        }
    }
}
