/*
 * Tracks live activities in creation order, with the most recently resumed one moved to the end,
 * through lifecycle callbacks that must be registered on the Application before the list fills.
 * The list is shared state: the callbacks add and remove entries, getTopActivity reads the last
 * entry, and the finish methods walk a snapshot of the list. Finishing only asks an activity to
 * close, so it stays listed until onActivityDestroyed removes it.
 */
package app.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities (registered by AppApplication) so screens can close others by name.
 */
public class ActivityUtils {
    public static final List<Activity> activities = new ArrayList<>();

    public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // the resumed one is the top of the stack
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return callbacks;
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static String getTopActivityName() {
        Activity top = getTopActivity();
        return top == null ? "" : top.getClass().getName();
    }

    public static void finishActivity(String className) throws ClassNotFoundException {
        // Iterates a copy so that changes to the list during the loop cannot disturb it; matching
        // is by exact class name, so every instance of that class is finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity but those of the given class, which must exist.
     */
    public static void finishOtherActivities(String className) throws ClassNotFoundException {
        Class<?> keep = Class.forName(className);
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact classes, so subclasses of the kept class are finished too;
            // Class.forName above throws for an unknown name before anything is finished.
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
