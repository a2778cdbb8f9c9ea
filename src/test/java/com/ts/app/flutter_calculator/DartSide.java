/*
 * Test harness that launches MainActivity from the package's launch intent and uses its Flutter
 * engine's DartExecutor as the messenger, so tests can send method calls and collect event-channel
 * output. call sends a request with a Reply as its result, then pumpUntil idles the Robolectric
 * main looper until the Reply is done. The constructor must run before any call or listen. Reply's
 * fields and the events list are filled on the reply path and read by the test thread.
 */
package com.ts.app.flutter_calculator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Does the Dart side's part: launches MainActivity as Android does and calls its channels. */
public final class DartSide {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final BinaryMessenger messenger;

    public DartSide() {
        // Android starts the manifest's providers (here androidx.startup's) before the first activity
        Robolectric.setupContentProvider(InitializationProvider.class, "com.calculatorhkfy.intelligence.androidx-startup");
        // The launch intent is resolved from the package manager, so MainActivity starts as the
        // manifest's launcher entry rather than by class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calculatorhkfy.intelligence");
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        // Dart calls and event listeners go through the engine's DartExecutor, which stays valid
        // for the life of the activity.
        messenger = activity.getFlutterEngine().getDartExecutor();
    }

    /** Listens on an event channel; the events arrive in the list. */
    public List<Object> listen(String channel) {
        // Synchronized because events can be added from the reply path while the test reads the
        // list.
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        messenger.listen(channel, null, events::add);
        return events;
    }

    /** Delivers a Dart call and pumps the main looper until it is answered or 10 s pass. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        messenger.send(channel, method, arguments, reply);
        // Returns after the timeout even with no answer; the Reply's toString then reads "no
        // reply" for the caller's assertion.
        pumpUntil(() -> reply.done);
        return reply;
    }

    /**
     * Idles the main looper, checks the condition, sleeps 10 ms and repeats for up to 10 s. The
     * condition is checked at least once, and a timeout or interrupt returns without an error,
     * leaving the assertion to the caller.
     */
    public static void pumpUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Keeps the answer; a second one throws, as Flutter's engine does. */
    public static final class Reply implements MethodChannel.Result {
        /**
         * Volatile so the pumping thread sees the flag; value and error are written before it, so
         * a reader that sees done also sees them.
         */
        public volatile boolean done;
        public boolean notImplemented;
        public Object value;
        public String error;

        @Override
        public void success(Object result) {
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            error = errorCode + ": " + errorMessage;
            done = true;
        }

        @Override
        public void notImplemented() {
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            notImplemented = true;
            done = true;
        }

        @Override
        public String toString() {
            // Checks notImplemented first, then error, then the value once done; for example,
            // success(null) prints "null".
            return notImplemented ? "notImplemented" : error != null ? "error " + error : done ? String.valueOf(value) : "no reply";
        }
    }
}
