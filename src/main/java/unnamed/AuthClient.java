/*
 * Registers a receiver for the SMS_RETRIEVED broadcast and keeps the latest message text in a
 * volatile field that other threads can read. Only senders holding SEND_PERMISSION can deliver
 * that broadcast to the receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

// Listens for the SMS Retriever's broadcast between start() and stop().
public class AuthClient {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    public final Context context;
    public volatile String lastMessage;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lastMessage = intent.getStringExtra(EXTRA_SMS_MESSAGE);
        }
    };

    public AuthClient(Context context) {
        // Keeps the application context, so the registration is not tied to an activity's
        // lifetime.
        this.context = context.getApplicationContext();
    }

    public void start() {
        IntentFilter filter = new IntentFilter(SMS_RETRIEVED_ACTION);
        // The flag-taking overload exists from API 33, and the broadcast comes from outside the
        // app, so it is registered as exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, SEND_PERMISSION, null);
        }
    }

    public void stop() {
        // Throws IllegalArgumentException if start() never ran or if stop() runs twice.
        context.unregisterReceiver(receiver);
    }
}
