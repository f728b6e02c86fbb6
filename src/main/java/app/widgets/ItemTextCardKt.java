/*
 * Gives Java callers a static ItemTextCard that forwards every argument, Composer and change flags
 * included, unchanged to app.ui3's version; the class itself cannot be instantiated.
 */
package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The text card of the list items in its compiled form (with composer and change flags): app.ui3's ItemTextCard. */
public final class ItemTextCardKt {
    private ItemTextCardKt() {
    }

    public static void ItemTextCard(Modifier modifier, String title, String subtitle, Function2 bottomStartBlock, Function0 onClick, Composer composer, int changed) {
        app.ui3.ItemTextCardKt.ItemTextCard(modifier, title, subtitle, bottomStartBlock, onClick, composer, changed);
    }
}
