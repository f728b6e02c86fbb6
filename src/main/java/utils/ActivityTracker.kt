/*
 * Holds the Application given to init and a list of live activities. The list is filled by the
 * lifecycle callbacks the object registers on itself: an activity is added on create and removed
 * on destroy. init must run before any other call, because app is lateinit and every getter reads
 * it. The version and label getters query PackageManager on each call, and the alias functions
 * below only forward to them.
 */
package utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** Keeps the application and its started activities, newest last. */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private lateinit var app: Application
    private val activities = ArrayList<Activity>()

    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getApp(): Application = app

    fun context(): Context = app

    /**
     * Returns the newest created activity even if it is finishing, or null when none is alive.
     */
    fun topActivity(): Activity? = activities.lastOrNull()

    /**
     * Searches from the end past finishing or destroyed activities; returns null if every one is.
     */
    fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing && !it.isDestroyed }

    fun getPackageName(): String = app.packageName

    fun getVersionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    fun getVersionName(): String? = app.packageManager.getPackageInfo(app.packageName, 0).versionName

    fun getAppName(): String = app.applicationInfo.loadLabel(app.packageManager).toString()

    /** The started activities, oldest first. */
    fun activities(): List<Activity> = activities.toList()

    // The names other files call these by.
    fun appContext(): Context = app

    fun loadString(): String = getPackageName()

    fun loadNumber(): Int = getVersionCode()

    fun readString(): String? = getVersionName()

    fun versionText(): String? = getVersionName()

    fun buildText(): String = getVersionCode().toString()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Appended in creation order, so the last element is the newest.
        activities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
