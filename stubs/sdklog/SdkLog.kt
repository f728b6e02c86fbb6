// Part of the stand-ins for the outside SDKs (Firebase, Play services, Facebook, IronSource,
// AppsFlyer, AppLovin MAX, Optimove): what the app started and sent to them, newest last, so that
// a run can print it.
package sdklog

object SdkLog {
    private val entries = ArrayList<String>()

    fun add(sdk: String, message: String) = synchronized(entries) { entries += "$sdk: $message" }

    fun entries(): List<String> = synchronized(entries) { entries.toList() }
}
