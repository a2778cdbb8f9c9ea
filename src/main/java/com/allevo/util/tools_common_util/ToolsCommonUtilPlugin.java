/*
 * Serves Flutter calls on the "tools_common_util" method channel with device facts: OS version,
 * brand, external storage space, ping time, memory percentage, battery level, and whether a
 * package is installed or can be launched. onAttachedToEngine opens the channel and routes every
 * call to onMethodCall, which picks a branch by method name. The memory, battery and package
 * branches use the Activity from binding, so those calls need onAttachedToActivity to have run
 * first. Ping runs on its own thread and posts its answer back to the main looper.
 */
package com.allevo.util.tools_common_util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public final class ToolsCommonUtilPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  public MethodChannel channel;
  /**
   * Set on attach and reattach and never cleared, so after a detach it still holds the last
   * Activity's binding.
   */
  public ActivityPluginBinding binding;

  /**
   * Byte count as a decimal string, read from the external storage directory; readTotalSpace does
   * the same for its total size.
   */
  public final String readFreeSpace() {
    return String.valueOf(Environment.getExternalStorageDirectory().getFreeSpace());
  }

  public final String readTotalSpace() {
    return String.valueOf(Environment.getExternalStorageDirectory().getTotalSpace());
  }

  /**
   * Needs both an installed package and a resolvable launch intent; a package with no launcher
   * entry gives a null intent, which canResolveIntent turns into false.
   */
  public final boolean openApp(String packageName) {
    boolean applicationInstalled = isPackageInstalled(packageName);
    if (!applicationInstalled) return false;
    PackageManager packageManager = binding.getActivity().getPackageManager();
    Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
    boolean intentResolved = canResolveIntent(launchIntent, binding.getActivity());
    if (intentResolved) {
      binding.getActivity().startActivity(launchIntent);
      return true;
    }
    return false;
  }

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // The Dart side must open a channel with this same name to reach the handler.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "tools_common_util");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    String method = call.method;
    // A call with no method name, like an unknown name in the default branch, gets no reply at
    // all.
    if (method == null) {
      return;
    }
    switch (method) {
      case "getPlatformVersion":
        result.success("Android " + Build.VERSION.RELEASE);
        break;
      case "brand":
        result.success(String.valueOf(Build.BRAND));
        break;
      case "getFreeSpace":
        result.success(readFreeSpace());
        break;
      case "getTotalSpace":
        result.success(readTotalSpace());
        break;
      case "ping": {
        // An absent "host" argument turns into the text "null" here.
        String ipAddress = String.valueOf((Object) call.argument("host"));
        // ping waits for the host's answer: it runs off the main thread, and answers on it
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
          String timeStr = "";
          try {
            // The host is passed as a single argument so it cannot add further options
            Process process = Runtime.getRuntime().exec(new String[] {"ping", "-c", "1", ipAddress});
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = br.readLine();
            while (line != null) {
              // Each line holding "time=" overwrites timeStr, so the last match wins; "64 bytes
              // ... time=12.3 ms" yields "12.3 ms". With no match the reply is an empty string.
              int i = line.indexOf("time=");
              if (i != -1) {
                timeStr = line.substring(i + 5);
              }
              line = br.readLine();
            }
            br.close();
            process.destroy();
          } catch (IOException e) {
            // Answer the I/O failure as an error
            mainHandler.post(() -> result.error("ERROR", e.getMessage(), null));
            return;
          }
          // Copied into a final local so the posted lambda can capture it.
          String time = timeStr;
          mainHandler.post(() -> result.success(time));
        }).start();
        break;
      }
      case "getMemoryPercentage":
        // The reply is the available share of memory from the shared MemoryStats instance.
        result.success(MemoryStats.Companion.getInstance().getMemoryUsagePercent(binding.getActivity()));
        break;
      case "getQuantityPercentage": {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // at once; the receiver replies once and unregisters itself. It sends the raw EXTRA_LEVEL
        // value, or 0 when the extra is missing.
        BroadcastReceiver batteryLevelReceiver = new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
              result.success(String.valueOf(level));
              binding.getActivity().unregisterReceiver(this);
            }
          }
        };
        binding.getActivity().registerReceiver(
            batteryLevelReceiver,
            new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );
        break;
      }
      case "isAppInstalled":
        // The argument key must be present and its text non-empty; otherwise the call ends in an
        // error instead of a boolean.
        if (call.hasArgument("package_name")
            && !TextUtils.isEmpty(String.valueOf((Object) call.argument("package_name")))) {
          result.success(isPackageInstalled(String.valueOf((Object) call.argument("package_name"))));
        } else {
          result.error("ERROR", "Empty or null package name", null);
        }
        break;
      case "openApp":
        if (call.hasArgument("package_name")
            && !TextUtils.isEmpty(String.valueOf((Object) call.argument("package_name")))) {
          result.success(openApp(String.valueOf((Object) call.argument("package_name"))));
        } else {
          result.error("ERROR", "Empty or null package name", null);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Uses the fact that getPackageInfo throws NameNotFoundException for a package that is not
   * installed.
   */
  public final boolean isPackageInstalled(String packageName) {
    PackageManager pm = binding.getActivity().getPackageManager();
    try {
      pm.getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    return true;
  }

  public final boolean canResolveIntent(Intent intent, Context context) {
    if (intent == null || context == null) {
      return false;
    }
    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> list = pm
        .queryIntentActivities(intent, 0);
    // True when at least one activity matches the intent.
    return list.size() > 0;
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Clearing the handler stops calls from reaching this instance after the engine detaches.
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    this.binding = binding;

  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {

  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onDetachedFromActivity() {

  }


}
