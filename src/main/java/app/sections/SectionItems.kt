/*
 * Supplies the feedback form's lazy-list items: fixed section titles and, through StateItem, one
 * input bound to a MutableState the caller holds. StateItem casts that state unchecked, so each
 * kind must be paired with a state of the matching type. The picture button only launches the
 * system picker; adding the chosen Uri to the list is left to whoever handles the activity result.
 */
package app.sections

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.toast.Toaster
import app.compose.asContent
import app.startup.DispatchLambda

/** The feedback list's section titles. */
object SectionItems {
    val firstItem: @Composable LazyItemScope.() -> Unit = { SectionTitle("Describe the problem or suggestion") }

    val fifthItem: @Composable LazyItemScope.() -> Unit = { SectionTitle("Contact (email or phone)") }

    /** The longest feedback the page takes, and the longest contact. */
    const val MAX_CONTENT = 500
    const val MAX_CONTACT = 100

    /** What the picture picker's result is known by. */
    const val PICK_PICTURE = 7

    @Composable
    private fun SectionTitle(text: String) = Text(text, Modifier.padding(top = 16.dp, bottom = 8.dp), fontWeight = FontWeight.Medium)
}

/**
 * One item of the feedback list over one of its states, by [kind]: 0 the feedback's text, 2 the
 * attached pictures, 3 the button that adds one, 4 the contact. Text fields stop at their maximum.
 */
@Suppress("UNCHECKED_CAST")
fun StateItem(state: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        // The state must hold a List<Uri>; each entry is shown by its last path segment, or by the
        // whole Uri string when that segment is null.
        2 -> Column { (state.value as List<Uri>).forEach { Text(it.lastPathSegment ?: it.toString(), fontSize = 13.sp) } }
        3 -> {
            // Throws ClassCastException unless the composition's context is the Activity itself,
            // which startActivityForResult needs.
            val activity = LocalContext.current as Activity
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            // The picked picture goes to that activity's onActivityResult under request code
            // PICK_PICTURE (7); this item never writes to state.
            OutlinedButton(onClick = { activity.startActivityForResult(pick, SectionItems.PICK_PICTURE) }) { Text("Add picture") }
        }
        else -> {
            val text = state as MutableState<String>
            // Every kind other than 2 and 3 lands here and needs a MutableState<String>: kind 0 is
            // capped at 500 characters, any other at 100, and the cap goes to DispatchLambda with
            // the setter.
            val limit = if (kind == 0) SectionItems.MAX_CONTENT else SectionItems.MAX_CONTACT
            OutlinedTextField(
                text.value,
                DispatchLambda(2, limit, { value: String -> text.value = value }).asContent(),
                Modifier.fillMaxWidth().heightIn(min = if (kind == 0) 160.dp else 56.dp),
                placeholder = { Text(if (kind == 0) "Your feedback" else "Your contact") },
            )
        }
    }
}
