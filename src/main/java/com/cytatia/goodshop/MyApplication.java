package com.cytatia.goodshop;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The app's Application. It keeps track of the live activities: every activity through the
 * lifecycle callbacks, the screens of a flow through addActivity (closed together by exit), and
 * the web-shop screens through addShopActivity (closed by exitShop).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /** Every created and not yet destroyed activity, oldest first. */
    private final List<Activity> activities = new LinkedList<>();
    /** Screens registered with addActivity. */
    private final List<Activity> flowActivities = new LinkedList<>();
    /** Web-shop screens registered with addShopActivity. */
    private final List<Activity> shopActivities = new LinkedList<>();
    /** The activity most recently created or resumed. */
    private WeakReference<Activity> curActivity = new WeakReference<>(null);

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!activities.contains(activity)) {
                    activities.add(activity);
                }
                setCurActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurActivity(activity);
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
                flowActivities.remove(activity);
                shopActivities.remove(activity);
                // The newest remaining activity takes over; when none is left the last one stays
                // referenced weakly, so a late toast still finds a context.
                if (curActivity.get() == activity && !activities.isEmpty()) {
                    curActivity = new WeakReference<>(activities.get(activities.size() - 1));
                }
            }
        });
    }

    /**
     * Notes the activity the user now sees.
     */
    private void setCurActivity(Activity activity) {
        if (activity != null) {
            curActivity = new WeakReference<>(activity);
            if (!activities.contains(activity) && !activity.isFinishing()) {
                activities.add(activity);
            }
        }
    }

    /**
     * The activity the user now sees, else the newest live one. Not null while an activity lives.
     */
    public Activity getCurActivity() {
        Activity activity = curActivity.get();
        if (activity == null && !activities.isEmpty()) {
            activity = activities.get(activities.size() - 1);
        }
        return activity;
    }

    /**
     * Registers a screen of a multi-step flow; exit() closes all of them.
     */
    public void addActivity(Activity activity) {
        if (activity != null && !flowActivities.contains(activity)) {
            flowActivities.add(activity);
        }
    }

    /**
     * Registers a web-shop screen; exitShop() closes all of them.
     */
    public void addShopActivity(Activity activity) {
        if (activity != null && !shopActivities.contains(activity)) {
            shopActivities.add(activity);
        }
    }

    /**
     * Finishes every screen registered with addActivity.
     */
    public void exit() {
        finishAll(flowActivities);
    }

    /**
     * Finishes every web-shop screen registered with addShopActivity.
     */
    public void exitShop() {
        finishAll(shopActivities);
    }

    /**
     * Finishes every live activity.
     */
    public void exitAll() {
        finishAll(activities);
        flowActivities.clear();
        shopActivities.clear();
    }

    private static void finishAll(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
