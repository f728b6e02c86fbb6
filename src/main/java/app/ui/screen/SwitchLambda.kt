/*
 * Dispatches a composable two-argument lambda by caseIndex. Each case casts receiver, argument and
 * payload to the types it expects, and a mismatch fails with a ClassCastException at that cast.
 * The cases cover the painter overlay, an exit/confirm dialog, a status bar, indexed pager pages,
 * a looping pager, a section layout, and image-load states. Any other index shows a premium
 * banner. Callbacks built from the payload or receiver are remembered against those objects, so
 * they are recreated only when those objects change.
 */
package app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import actions.ActionCallback
import app.manga.ui.NoOpLambda
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import dialoghost.DialogScope
import dialoghost.PremiumBanner
import dialogs.ClickHandler
import dialogs.DialogButtons
import dialogs.PremiumFeature
import dialogs.ProgressState
import app.premium.gem.ScrollEffect
import indicators.ErrorIndicator
import indicators.LoadingIndicator
import locals.LocalCallback
import pager.PagerItemCallback
import pager.PagerItemContent
import pager.PagerItemEmpty
import pager.PagerItemPlaceholder
import pager.PagerItemReady
import pager.PagerItemState
import app.comics.ReaderViewModel
import sections.SectionLayout
import app.checkin.StatusBar

/**
 * Several small composable lambdas in one class; [caseIndex] selects the body
 * and [payload] holds what that body captured.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(val payload: Any?, val caseIndex: Int) : @Composable (Any?, Any?) -> Unit {
   @Composable
   override operator fun invoke(receiver: Any?, argument: Any?) {
      when (caseIndex) {
         0 -> {
            val scope = receiver as BoxScope
            val painter = argument as Painter
            with(PainterBox) { scope.paintBoxOverlay(payload as Modifier, painter) }
         }
         1 -> {
            // MiscSupplier(7) returns Unit, so the back press is consumed and ignored. The exit
            // button instead calls MiscSupplier(8), which terminates the process.
            BackHandler(true, MiscSupplier(7) as () -> Unit)
            val onExit = MiscSupplier(8) as () -> Unit
            val feature = payload as PremiumFeature
            val onConfirm = remember(feature) { BoundAction(feature, 3) }
            DialogButtons(null, null, null, null, Color.Unspecified, Color.Unspecified, onExit, onConfirm)
         }
         2 -> {
            val dialog = receiver as DialogScope
            val progress = payload as ProgressState
            // Both the label resource and the tint come from the current status, so the bar's text
            // and colour change together with progress.status.
            val textRes = progress.status.label.resId
            val color = progress.status.tint.color
            val onDismiss = remember(dialog) { ClickHandler(dialog, 0) }
            val onAction = remember(progress, dialog) { LocalCallback(3, progress, dialog) }
            StatusBar(textRes, color, onDismiss, onAction)
         }
         3 -> {
            val page = argument as Int
            // getOrNull makes a page index beyond the list render nothing instead of throwing.
            val pageContent = (payload as List<@Composable () -> Unit>).getOrNull(page)
            pageContent?.invoke()
         }
         4 -> {
            val page = argument as Int
            val items = payload as MutableState<List<PagerItemState>>
            var list: List<PagerItemState>? = items.value
            // An empty list is treated as no list, which also keeps the modulo below from dividing
            // by zero.
            if (list!!.isEmpty()) {
               list = null
            }

            if (list != null) {
               // The pager loops, so the page index wraps around the item count.
               val item = list.getOrNull(page % items.value.size)
               if (item != null) {
                  // An empty marker draws a placeholder and a ready item draws its value. Any
                  // other item type draws nothing.
                  if (item == PagerItemEmpty) {
                     PagerItemPlaceholder(null, NoOpLambda(6))
                  } else if (item is PagerItemReady) {
                     val onClick = remember(item) { PagerItemCallback(item, 0) }
                     PagerItemContent(null, item.value, onClick)
                     val effect = remember(item) { PagerItemCallback(item, 1) }
                     // SideEffect runs the remembered callback after every successful composition
                     // of this item.
                     SideEffect(effect)
                  }
               }
            }
         }
         5 -> {
            val dialog = receiver as DialogScope
            SectionLayout(
               null,
               ScrollEffect(payload as Function2<*, *, *>, dialog, null),
               ClickHandler(dialog, 10)
            )
         }
         6 -> {
            val painterState = argument as AsyncImagePainter.State
            // Empty and Loading both show the loading indicator. Error shows the error indicator,
            // and Success draws the loaded image through the payload's image scope.
            if (painterState != AsyncImagePainter.State.Empty && painterState !is AsyncImagePainter.State.Loading) {
               if (painterState is AsyncImagePainter.State.Error) {
                  ErrorIndicator(null)
               } else {
                  if (painterState !is AsyncImagePainter.State.Success) {
                     // Reached only for a painter state that is none of Empty, Loading, Error or
                     // Success.
                     throw NoWhenBranchMatchedException()
                  }

                  (payload as SubcomposeAsyncImageScope).SubcomposeAsyncImageContent()
               }
            } else {
               LoadingIndicator()
            }
         }
         else -> {
            val dialog = receiver as DialogScope
            val state = argument as State<*>
            val color = MaterialTheme.colors.background
            val onDismiss = remember(dialog) { ClickHandler(dialog, 11) }
            val viewModel = payload as ReaderViewModel
            // Keying on the view model, the state and the dialog rebuilds the confirm action
            // whenever any of the three changes.
            val onConfirm = remember(viewModel, state, dialog) { ActionCallback(7, dialog, viewModel, state) }
            PremiumBanner(
               message = "Go Premium To Remove Ads",
               confirmText = "Go Premium",
               backgroundColor = color,
               onDismiss = onDismiss,
               onConfirm = onConfirm
            )
         }
      }
   }
}
