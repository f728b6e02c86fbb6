package app.startup

/** The view models that live as long as the app. */
object AppDataSource {
    // zoneViewModel (the home zones, used by SplashStartAction) is the home area's and goes here.

    val attributionViewModel = AttributionViewModel()
}
