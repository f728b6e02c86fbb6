package decorationstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a list decoration draws its scroll bar: colour and thickness. */
class ListDecorationStyle(val color: Color = Color.Gray.copy(alpha = 0.5f), val thickness: Dp = 3.dp)
