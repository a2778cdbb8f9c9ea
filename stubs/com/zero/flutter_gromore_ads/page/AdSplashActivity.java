// Stand-in for the gromore ads plugin's splash ad page (the ad SDK can't be had): a plain activity.
package com.zero.flutter_gromore_ads.page;

import android.app.Activity;

public class AdSplashActivity extends Activity {
}
