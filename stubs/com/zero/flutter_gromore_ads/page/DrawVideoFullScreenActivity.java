// Stand-in for the drama plugin's full-screen draw video page (the drama SDK can't be had): a plain activity.
package com.zero.flutter_gromore_ads.page;

import android.app.Activity;

public class DrawVideoFullScreenActivity extends Activity {
}
