/*
 * Coroutine body that syncs state to the pager's current page. It reports the zone at that page
 * index to onZoneChanged, then restores the cached visibility flag for that page into
 * visibleState. Both steps run in one pass without suspending. create rebuilds the instance with
 * the same captured objects for each launch.
 */
package app.home;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.wnacgtag.comics.common.model.home.MZone;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class PageZoneSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState pagerState;
    public final Function1 onZoneChanged;
    public final SnapshotStateMap zoneCache;
    public final MutableState visibleState;
    public final MutableState zonesState;

    public PageZoneSyncCoroutine(PagerState pagerStateImpl, Function1 function1, SnapshotStateMap snapshotStateMap, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerStateImpl;
        this.onZoneChanged = function1;
        this.zoneCache = snapshotStateMap;
        this.visibleState = mutableState;
        this.zonesState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.visibleState;
        MutableState mutableState2 = this.zonesState;
        return new PageZoneSyncCoroutine(this.pagerState, this.onZoneChanged, this.zoneCache, mutableState, mutableState2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PageZoneSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getOrNull returns null when the page index is outside the zone list. For example, 3
        // zones and page 5 give no callback.
        MZone mZone = (MZone) CollectionsKt.getOrNull((List) this.zonesState.getValue(), this.pagerState.getCurrentPage());
        if (mZone != null) {
            this.onZoneChanged.invoke(mZone);
        }
        // The cache is keyed by page index. A page with no entry leaves visibleState at its
        // current value rather than resetting it.
        Boolean bool = (Boolean) this.zoneCache.get(new Integer(this.pagerState.getCurrentPage()));
        if (bool != null) {
            this.visibleState.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
