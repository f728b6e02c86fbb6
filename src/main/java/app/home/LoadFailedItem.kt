package app.home

import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import app.functions.LazyItemContent
import com.toonwave.toonapp.R
import app.ui3.EmptyState
import app.lambdas.ActionLambda

class LoadFailedItem(
    private val onRetry: () -> Unit
) : LazyItemContent {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The body is skipped only when changed masked with 0x51 is exactly 16 and composer.h() is
        // true; e.g. 0x10 passes, 0x11 does not.
        if (changed and 0x51 == 16 && composer.h()) {
            composer.D()
        } else {
            val text = StringResources_androidKt.a(R.string.load_failed_try_later, composer)
            val modifier = SizeKt.e(AspectRatioKt.a(Modifier.Companion.b, 1f), 1f)
            composer.v(-564231307)
            val invalid = composer.J(onRetry)
            var retry = composer.w()
            // retry wraps onRetry and is rebuilt when J(onRetry) is true or the marker comes back,
            // so a new onRetry takes effect.
            if (invalid || retry === Composer.Companion.a) {
                retry = ActionLambda(onRetry, 16)
                composer.p(retry)
            }
            composer.I()
            EmptyState(modifier, text, retry as () -> Unit, composer, 6)
        }
        return Unit
    }
}
