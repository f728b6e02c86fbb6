/*
 * Re-invokes ScreenContent.content with the fourteen captured callbacks and two stored
 * changed-flag words. It recomputes both flag words with updateChangedFlags. The Composer comes
 * from the caller.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements Function2 {
    /**
     * changed and changed1 are the two flag words given to ScreenContent.content, in that order.
     */
    public final int changed1;
    public final int changed;
    public final Function0 onClose;
    public final Function1 onDismiss;
    public final Function1 onFilter;
    public final Function1 onItemClick;
    public final Function1 onLongPress;
    public final Function0 onNavigate;
    public final Function0 onOpen;
    public final Function1 onPageChange;
    public final Function1 onRefresh;
    public final Function1 onScroll;
    public final Function1 onSearch;
    public final Function1 onSelect;
    public final Function1 onSwipe;
    public final Function1 onTabChange;

    public ScreenWrapper(Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function0 function04, Function0 function05, Function1 function110, Function1 function111, int i, int i2) {
        // The constructor's parameter order is the order in which ScreenContent.content receives
        // the callbacks. The field declarations do not follow that order.
        this.onNavigate = function0;
        this.onItemClick = function1;
        this.onSearch = function12;
        this.onFilter = function13;
        this.onRefresh = function14;
        this.onSelect = function15;
        this.onDismiss = function16;
        this.onLongPress = function17;
        this.onSwipe = function18;
        this.onScroll = function19;
        this.onOpen = function04;
        this.onClose = function05;
        this.onPageChange = function110;
        this.onTabChange = function111;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set only on the first flag word before updating. changed1 is updated as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 function1 = this.onPageChange;
        Function1 function12 = this.onTabChange;
        ScreenContent.content(this.onNavigate, this.onItemClick, this.onSearch, this.onFilter, this.onRefresh, this.onSelect, this.onDismiss, this.onLongPress, this.onSwipe, this.onScroll, this.onOpen, this.onClose, function1, function12, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
