/*
 * A composable content lambda with three behaviours, chosen by kind. Kinds 0 and 1 build a
 * ZoneTabRow. Each remembers a ComicDataSupplier over the view model, plus a select-all handler, a
 * selection predicate and a zone-select handler that share one MutableState. The two kinds differ
 * in the supplier's list, the group keys and the variant numbers passed to the helpers. Any other
 * kind shows AnimatedVisibility. Its visible flag comes from invoking source, and its content
 * slides in and out vertically.
 */
package app.comic;

import app.compose.ComposeRemember;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.bookshelf.ZoneTabRow;
import app.comics.ComicViewModel;
import app.manga.ui.VisibilityContent;
import app.reader.AnimationSlide;

import app.selection.SelectAllHandler;

import app.zone.ZoneSelectHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Function;

public final class ComicTabContent implements Function2 {
    public final int kind;
    /**
     * Holds a ComicViewModel for kinds 0 and 1, and a Function0 returning Boolean for the other
     * kind.
     */
    public final Object source;
    /**
     * Holds a MutableState shared by all three handlers for kinds 0 and 1, and a Function0 handed
     * to VisibilityContent otherwise.
     */
    public final Object state;
    public final Object secondState;
    /**
     * Passed to ZoneSelectHandler as a Function1 for kinds 0 and 1, and to VisibilityContent as a
     * Function0 otherwise.
     */
    public final Function callback;

    public ComicTabContent(Object obj, Object obj2, Object obj3, Function callback, int i) {
        this.kind = i;
        this.source = obj;
        this.state = obj2;
        this.secondState = obj3;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low bits of the changed flags equal 2 and the composer allows skipping,
                // the previous output is kept and the body does not run.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This group is closed by composer.endReplaceableGroup(). The remembered slots inside must be
                    // read in the same order on every composition, so don't reorder them or make
                    // any of them conditional.
                    composer.startReplaceableGroup(1678886187);
                    ComicViewModel comicViewModel = (ComicViewModel) this.source;
                    boolean changed = composer.changedInstance(comicViewModel);
                    Object supplier = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The supplier is rebuilt whenever a different view model instance arrives, so
                    // it never reads lists from a stale view model.
                    if (changed || supplier == empty) {
                        supplier = new ComicDataSupplier(comicViewModel, 0);
                        composer.updateRememberedValue(supplier);
                    }
                    Function0 function0 = (Function0) supplier;
                    Object selectAll = ComposeRemember.rememberedInGroup(1678906084, composer);
                    Object obj4 = this.state;
                    // This slot and the two after it are built only while empty. They keep the
                    // state and callback captured at first composition, even if later compositions
                    // pass other objects.
                    if (selectAll == empty) {
                        selectAll = new SelectAllHandler((MutableState) obj4, 16);
                        composer.updateRememberedValue(selectAll);
                    }
                    Function0 function02 = (Function0) selectAll;
                    Object predicate = ComposeRemember.rememberedInGroup(1678908115, composer);
                    if (predicate == empty) {
                        predicate = new SelectionPredicate((MutableState) obj4, (MutableState) this.secondState, 0);
                        composer.updateRememberedValue(predicate);
                    }
                    Function1 function13 = (Function1) predicate;
                    Object zoneSelect = ComposeRemember.rememberedInGroup(1678912866, composer);
                    if (zoneSelect == empty) {
                        zoneSelect = new ZoneSelectHandler((MutableState) obj4, (Function1) this.callback, 1);
                        composer.updateRememberedValue(zoneSelect);
                    }
                    composer.endReplaceableGroup();
                    // Passes null as the third argument. The trailing two integers are fixed flag
                    // words for ZoneTabRow.
                    ZoneTabRow.content(function0, function02, null, function13, (Function1) zoneSelect, composer, 27696, 4);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceableGroup(1678933322);
                    ComicViewModel comicViewModel2 = (ComicViewModel) this.source;
                    boolean changed2 = composer2.changedInstance(comicViewModel2);
                    Object supplier2 = composer2.rememberedValue();
                    Object empty2 = Composer.Companion.getEmpty();
                    if (changed2 || supplier2 == empty2) {
                        // Same steps as kind 0, except the supplier reads secondaryComics and the
                        // handlers get variants 17, 1 and 2.
                        supplier2 = new ComicDataSupplier(comicViewModel2, 1);
                        composer2.updateRememberedValue(supplier2);
                    }
                    Function0 function03 = (Function0) supplier2;
                    Object selectAll2 = ComposeRemember.rememberedInGroup(1678953188, composer2);
                    MutableState mutableState = (MutableState) this.state;
                    if (selectAll2 == empty2) {
                        selectAll2 = new SelectAllHandler(mutableState, 17);
                        composer2.updateRememberedValue(selectAll2);
                    }
                    Function0 function04 = (Function0) selectAll2;
                    Object predicate2 = ComposeRemember.rememberedInGroup(1678955219, composer2);
                    if (predicate2 == empty2) {
                        predicate2 = new SelectionPredicate(mutableState, (MutableState) this.secondState, 1);
                        composer2.updateRememberedValue(predicate2);
                    }
                    Function1 function14 = (Function1) predicate2;
                    Object zoneSelect2 = ComposeRemember.rememberedInGroup(1678959972, composer2);
                    if (zoneSelect2 == empty2) {
                        zoneSelect2 = new ZoneSelectHandler(mutableState, (Function1) this.callback, 2);
                        composer2.updateRememberedValue(zoneSelect2);
                    }
                    composer2.endReplaceableGroup();
                    ZoneTabRow.content(function03, function04, null, function14, (Function1) zoneSelect2, composer2, 27696, 4);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // This kind tests the changed flags with mask 11 rather than 3 before skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Enter and exit use a spring with damping ratio 1 (no overshoot) and
                    // StiffnessMediumLow, each with its own AnimationSlide(0) offset. The content
                    // lambda is remembered under a fixed key.
                    AnimatedVisibilityKt.AnimatedVisibility(((Boolean) ((Function0) this.source).invoke()).booleanValue(), null, EnterExitTransitionKt.slideInVertically(AnimationSpecKt.spring(1f, Spring.StiffnessMediumLow, null), (Function1) new AnimationSlide(0)), EnterExitTransitionKt.slideOutVertically(AnimationSpecKt.spring(1f, Spring.StiffnessMediumLow, null), (Function1) new AnimationSlide(0)), null, (Function3) ComposableLambdaKt.rememberComposableLambda(-652935392, true, new VisibilityContent((Function0) this.state, (Function0) this.secondState, (Function0) this.callback, 0), composer3, 54), composer3, 200064, 18);
                }
                return Unit.INSTANCE;
        }
    }
}
