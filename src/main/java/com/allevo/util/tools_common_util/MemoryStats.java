/*
 * Reads the device's RAM figures through ActivityManager and formats them as text: the available
 * share of total memory as a whole percentage, and the available and total amounts in GiB. Each of
 * the three text methods first fetches and caches the ActivityManager from the given Context, then
 * refills the one shared memoryInfo object and formats from it, so the last call's figures
 * overwrite earlier ones. One instance is shared through lazyInstance, built on first use by
 * MemoryStatsFactory.
 */
package com.allevo.util.tools_common_util;

import android.app.ActivityManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MemoryStats {
    public static final Companion Companion = new Companion();
    /**
     * Filled on first use from the Context passed in. If the system service is not an
     * ActivityManager it stays null, and memoryInfo keeps whatever values it last held.
     */
    public ActivityManager activityManager = null;
    /**
     * Reused across calls and refilled in place by getMemoryInfo, so callers sharing the singleton
     * see the latest snapshot.
     */
    public ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    /**
     * Returns availMem divided by totalMem, times 100, rounded half-up to a whole number; e.g. 3
     * GiB free of 8 GiB gives 37.5, which becomes "38".
     */
    public final String getMemoryUsagePercent(Context context) {
        if (this.activityManager == null) {
            Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
            if (systemService instanceof ActivityManager) {
                this.activityManager = (ActivityManager) systemService;
            }
        }
        ActivityManager am = this.activityManager;
        if (am != null) {
            am.getMemoryInfo(this.memoryInfo);
        }
        return String.valueOf(new BigDecimal(((double) this.memoryInfo.availMem) / this.memoryInfo.totalMem * 100).setScale(0, RoundingMode.HALF_UP));
    }

    public static final Lazy<MemoryStats> getLazyInstance() {
        return lazyInstance;
    }

    public final ActivityManager getActivityManager() {
        return this.activityManager;
    }

    public final void setActivityManager(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    public final android.app.ActivityManager.MemoryInfo getMemoryInfo() {
        return this.memoryInfo;
    }

    public final void setMemoryInfo(android.app.ActivityManager.MemoryInfo memoryInfo) {
        this.memoryInfo = memoryInfo;
    }

    static {
        // SYNCHRONIZED mode makes concurrent first calls build exactly one MemoryStats.
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MemoryStatsFactory.INSTANCE);
    }

    /**
     * 可用内存
     */
    public final String getAvailableMemoryText(Context context) {
        if (this.activityManager == null) {
            Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
            if (systemService instanceof ActivityManager) {
                this.activityManager = (ActivityManager) systemService;
            }
        }

        ActivityManager am = this.activityManager;
        if (am != null) {
            am.getMemoryInfo(this.memoryInfo);
        }

        // Divides bytes by 2^30 and keeps one decimal, half-up; e.g. 1610612736 bytes is 1.5,
        // giving "1.5G".
        BigDecimal availableMemoryGB = new BigDecimal(this.memoryInfo.availMem / (double) (1024 * 1024 * 1024));
        return availableMemoryGB.setScale(1, RoundingMode.HALF_UP) + "G";
    }


    public final String getTotalMemoryText(Context context) {
        if (this.activityManager == null) {
            Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
            if (systemService instanceof ActivityManager) {
                this.activityManager = (ActivityManager) systemService;
            }
        }

        ActivityManager am = this.activityManager;
        if (am != null) {
            am.getMemoryInfo(this.memoryInfo);
        }

        // Same GiB conversion as the available figure; 8589934592 bytes gives "8.0G".
        BigDecimal totalMemoryGB = new BigDecimal(this.memoryInfo.totalMem / (double) (1024 * 1024 * 1024));
        return totalMemoryGB.setScale(1, RoundingMode.HALF_UP) + "G";
    }

    public static final Lazy<MemoryStats> lazyInstance;

    public static final class Companion {
        /**
         * The first call creates the instance; later calls return that same object.
         */
        public MemoryStats getInstance() {
            return MemoryStats.getLazyInstance().getValue();
        }

        public Companion() {
        }
    }
}
