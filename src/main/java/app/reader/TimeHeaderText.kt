package app.reader

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

// 倒计时文本（动态文本与颜色）

class TimeHeaderText(
    val timeText: MutableState<String>,
    val timeColor: MutableState<Color>
) : (Composer, Int) -> Unit {
    override fun invoke(comp: Composer, bits: Int) {
        // Drawing is skipped only when nothing changed and the composer allows skipping.
        if (bits and 0x3 == 0x2 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            val modifier = PaddingKt.h(Modifier, 8f, 0.0f, 2)
            val contentAlignment = Alignment.Companion.e
            // These group keys must stay fixed across recompositions; a change makes the composer
            // rebuild the Box as new content.
            comp.startReplaceableGroup(733328855)
            val measurePolicy = BoxKt.c(contentAlignment, false, comp)
            comp.startReplaceableGroup(-1323940314)
            val keyHash = comp.compoundKeyHash
            val localMap = comp.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materialized = LayoutKt.c(modifier)
            // Node creation needs a compatible applier; otherwise composition fails here.
            if (comp.applier !is Applier<*>) {
                invalidApplier()
            }
            comp.startReusableNode()
            // A node is created on first insertion and reused afterwards, so the setters below
            // update the existing node.
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater<ComposeUiNode>(comp).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(comp).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is pushed only on insertion or when the remembered value
            // differs.
            if (comp.inserting || comp.rememberedValue() != keyHash) {
                androidx.compose.animation.a_2.g(keyHash, comp, keyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, materialized, SkippableUpdater<ComposeUiNode>(comp), comp, 2058660585)

            // Reading timeText and timeColor here ties this composable to both states, so it
            // recomposes on each ticker update.
            val text = timeText.value
            val fontWeight = FontWeight.k
            val fontSize = TextUnitKt.b(14)
            TextKt.b(
                text, null, timeColor.value.a, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                TextStyle.b(
                    TextStyle.d, 0L, 0L, null, null, 0L,
                    Shadow(Color.b(Color.b, 0.1f), Offset.a(Offset.b, 2.0f, 1), 10.0f), 0, 0L, null, null, 16769023
                ),
                comp, 199680, 0, 65490
            )

            // A second child of the same Box whose text is fixed at "00:00". It uses the same size
            // and weight as the live text.
            val fontSize2 = TextUnitKt.b(14)
            TextKt.b(
                "00:00", null, Color.j, fontSize2, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                comp, 200070, 0, 131026
            )
            androidx.compose.material.a_2.F(comp)
        }
    }
}
