/*
 * Reads app usage from the system usage-stats service over a time window. queryUsageStatsList
 * fetches daily buckets and, when none come back, opens the usage-access settings screen and
 * returns null. getAppUsageStats merges this app's buckets and getLastUsedStats picks the most
 * recently used package. getForegroundTimeMillis and getForegroundPackageName build on them over
 * the past week.
 */
package app.helper;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.util.List;

public class UsageStatsUtils {
    /**
     * These three values are fixed when the class loads and never advance, which is why the
     * methods below read the current time afresh. ONE_WEEK_MILLIS is 604,800,000, which fits the
     * int multiplication without overflow.
     */
    public static final long nowMillis = System.currentTimeMillis();
    public static final long ONE_WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7;
    public static final long weekAgoMillis = nowMillis - ONE_WEEK_MILLIS;

    /**
     * 查询时间段内的应用使用情况
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static List<UsageStats> queryUsageStatsList(Context context, long startTime, long endTime) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null;
        final UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
        // INTERVAL_DAILY asks for per-day buckets, so one package can appear more than once in the
        // list.
        List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endTime);
        if (usageStats == null || usageStats.size() == 0) {
            //需要赋予一次权限   在这里跳转到赋权
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // NEW_TASK is needed because the settings screen is started from the application
            // context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
            // Null here covers both missing data and missing usage access, and both callers below
            // treat it as no result.
            return null;
        }
        return usageStats;
    }

    public static UsageStats getAppUsageStats(Context context, long startTime, long endTime) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null;
        List<UsageStats> usageStatsList = queryUsageStatsList(context, startTime, endTime);
        UsageStats appStats = null;
        if (usageStatsList != null && usageStatsList.isEmpty() == false) {
            String packageName = context.getPackageName();
            for (UsageStats stats : usageStatsList) {
                if (TextUtils.equals(stats.getPackageName(), packageName)) {
                    if (appStats == null) {
                        appStats = stats;
                    } else {
                        // add folds each later bucket's totals into the first matching entry, so
                        // the returned object is that list entry, changed in place.
                        appStats.add(stats);
                    }
                }
            }
        }
        return appStats;
    }

    /**
     * 当前应用在前台运行的总时长
     */
    public static long getForegroundTimeMillis(Context context) {
        UsageStats appStats = getAppUsageStats(context, System.currentTimeMillis() - ONE_WEEK_MILLIS, System.currentTimeMillis());
        // No stats, or a device older than Lollipop, gives 0; otherwise the total is summed across
        // the week's daily buckets, so buckets of 20 and 35 minutes give 55 minutes in
        // milliseconds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || appStats == null) return 0;
        return appStats.getTotalTimeInForeground();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static boolean isAppInForeground(Context context) {
        return TextUtils.equals(getForegroundPackageName(context), context.getPackageName());
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static String getForegroundPackageName(Context context) {
        String packageName = "";
        // Below Lollipop the top task's activity names the package, and on Lollipop the first
        // running app process is taken; from Lollipop MR1 on, the package with the latest
        // last-used time in the past week is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager.RunningTaskInfo runningTaskInfo = ((ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
            packageName = runningTaskInfo.topActivity.getPackageName();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            packageName = ((ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().get(0).processName;
        } else {
            UsageStats lastUsedStats = getLastUsedStats(context, System.currentTimeMillis() - ONE_WEEK_MILLIS, System.currentTimeMillis());
            if(null != lastUsedStats){
                packageName = lastUsedStats.getPackageName();
            }
        }
        return packageName;
    }

    public static UsageStats getLastUsedStats(Context context, long startTime, long endTime) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null;
        List<UsageStats> usageStatsList = queryUsageStatsList(context, startTime, endTime);
        UsageStats lastStats = null;
        if (usageStatsList != null && usageStatsList.isEmpty() == false) {
            for (UsageStats stats : usageStatsList) {
                // The strict comparison keeps the earlier entry when two last-used times are
                // equal.
                if (lastStats == null || lastStats.getLastTimeUsed() < stats.getLastTimeUsed()) {
                    lastStats = stats;
                }
            }
        }
        return lastStats;
    }
}
