// Stand-in for the Flutter embedding (the engine and the Dart side can't be had): a FragmentActivity
// that makes a FlutterEngine attached to itself and hands it to configureFlutterEngine.
package io.flutter.embedding.android;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
