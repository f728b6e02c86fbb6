package app.ui.main

import android.view.View
import android.view.ViewTreeObserver
import app.comics.ComicApi
import app.comics.ComicDataViewModel
import com.britevo.comics.activity.SplashActivity
import org.koin.mp.KoinPlatform

/** The splash's view model, with the comic API from the app's container. */
fun SplashInitializer() = ComicDataViewModel(KoinPlatform.getKoin().get<ComicApi>())

/** Holds the splash's first frame until the splash is ready. */
class SplashPreDrawListener(private val activity: SplashActivity, private val content: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val ready = SplashStartAction(activity, 1)() as Boolean
        if (ready) content.viewTreeObserver.removeOnPreDrawListener(this)
        return ready
    }
}

/** What the logo shows while its image is loading: nothing. */
val SplashLogoContent: @androidx.compose.runtime.Composable () -> Unit = {}
