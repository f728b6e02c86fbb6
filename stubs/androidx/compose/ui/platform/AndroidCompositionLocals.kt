// Stand-in for Android Compose's LocalContext, provided by the ComposeView stand-in.
@file:JvmName("AndroidCompositionLocalsStandIn")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
