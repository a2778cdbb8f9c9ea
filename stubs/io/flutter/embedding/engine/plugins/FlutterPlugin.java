// Stand-in for Flutter's plugin interface and the binding the engine hands to a plugin.
package io.flutter.embedding.engine.plugins;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Unlike Flutter's, this binding gives no application context or engine, only messenger and
     * view registry.
     */
    class FlutterPluginBinding {
        private final BinaryMessenger binaryMessenger;
        private final PlatformViewRegistry platformViewRegistry;

        public FlutterPluginBinding(BinaryMessenger binaryMessenger, PlatformViewRegistry platformViewRegistry) {
            this.binaryMessenger = binaryMessenger;
            this.platformViewRegistry = platformViewRegistry;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }
    }
}
