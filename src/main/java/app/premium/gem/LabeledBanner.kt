package app.premium.gem

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toonwave.toonapp.R

/** The premium card under the names the Mine list uses: [value] as its title, [label] under it. */
@Composable
fun LabeledBanner(
    label: String? = null,
    value: String,
    buttonText: String = stringResource(R.string.subscribe_premium),
    onButtonClick: () -> Unit,
) = GemBadgeContent(value, label, buttonText, onButtonClick)
