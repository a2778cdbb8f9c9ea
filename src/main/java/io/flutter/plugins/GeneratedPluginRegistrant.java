/*
 * Adds two freshly constructed plugins, ToolsCommonUtilPlugin and then SqAdPlugin, to the given
 * engine's plugin registry.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plugins with the engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.allevo.util.tools_common_util.ToolsCommonUtilPlugin());
        flutterEngine.getPlugins().add(new unnamed.SqAdPlugin());
    }
}
