package app.reader

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ColorsKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnitKt

// 按钮内容：显示 Painter 与说明文本

class PainterLabelContent(
    val painter: Painter,
    val text: String
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, comp: Composer, bits: Int) {
        var realBits = bits
        // If the caller did not say whether rowScope changed (bits 0x6 clear), the composer is
        // asked, and the result is recorded as 0x4 for changed or 0x2 for unchanged.
        if (bits and 0x6 == 0) {
            realBits = realBits or if (comp.changed(rowScope)) 0x4 else 0x2
        }

        // Drawing is skipped only when rowScope is known to be unchanged and the composer allows
        // skipping.
        if (realBits and 0x13 == 0x12 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            val modifier = with(rowScope) { Modifier.align(Alignment.Companion.k) }
            val verticalArrangement = Arrangement.g(4f)
            val horizontalAlignment = Alignment.Companion.n
            // These group keys must stay fixed across recompositions. Changing one makes the
            // composer treat the whole column as new content.
            comp.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, comp)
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
            // A node is created on first insertion and reused on later passes, so its setters
            // below run on the existing node.
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater<ComposeUiNode>(comp).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(comp).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is pushed only on insertion or when the remembered value
            // differs, which avoids a redundant set on each pass.
            if (comp.inserting || comp.rememberedValue() != keyHash) {
                androidx.compose.animation.a_2.g(keyHash, comp, keyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, materialized, SkippableUpdater<ComposeUiNode>(comp), comp, 2058660585)

            // The painter is drawn first, so it sits above the label in the column, with 4 spacing
            // between them.
            AnimatedContentKt.b(painter, null, null, null, "", null, PromoContent.painterContent, comp, 1597440, 46)

            val fontSize = TextUnitKt.b(10)
            // The label colour comes from the current MaterialTheme colours with a 0.3 factor, at
            // size 10.
            val color = Color.b(ColorsKt.b(MaterialTheme.a(comp).a(), comp), 0.3f)
            TextKt.b(
                text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
                3072, 0, 131058
            )
            androidx.compose.material.a_2.F(comp)
        }
    }
}
