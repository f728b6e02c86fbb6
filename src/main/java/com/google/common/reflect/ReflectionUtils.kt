/*
 * A mixed set of top-level helpers. The type functions rewrap type projections and capture the
 * arguments of a parameterized type. The annotation function reads each annotation member by
 * reflection and hands the value to a visitor, recursing into nested annotations and arrays. Other
 * functions turn a Java class into a class literal with array depth, look up package fragments,
 * and gate a suspend block on a timestamp kept in preferences. The rest are a Compose list screen
 * and small string, JSON and precondition helpers.
 */
@file:JvmName("v_2")

package com.google.common.reflect

import android.view.View

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel

import checkin.ClockInStateChecks

import fi.h1_2
import fi.k0_2
import fi.n0_2
import fi.v0_2
import fi.y0_2

import org.json.JSONException
import org.json.JSONObject

import qg.l0_2

import screen.RefreshHeader
import screen.RefreshLoadMoreList
import screen.zoneModuleItems

import store.Stores

fun v0_2.g(projectionKotlinType: qg.v0_2?): v0_2 {
    val type = this

    // A null parameter or an INVARIANT receiver returns the receiver unchanged, so only
    // non-invariant projections are rewrapped.
    if ((projectionKotlinType != null) && (type.a() != h1_2.INVARIANT)) {
        if (projectionKotlinType.variance == type.a()) {
            // When c() is true, b() is deferred inside a lambda instead of being read now.
            return if (type.c()) k0_2(fi.d0_2(ei.l_2.e) { type.b() })
            else k0_2(type.b())
        } else {
            return k0_2(sh.a_2(type, sh.c_2(type), false, n0_2.d))
        }
    }

    return type
}

fun y0_2.t(): y0_2 {
    val type = this

    // Types that are not w_2 are handed to sh.d_2 as a whole, with no per-argument work.
    return if (type is fi.w_2) {
        val parameters = type.b
        val arguments = type.c
        // Pair each argument with its parameter and capture the projection where needed
        val parametersWithArguments = arguments.zip(parameters).map { (argument, parameter) -> argument.g(parameter) }
        fi.w_2(parameters, parametersWithArguments.toTypedArray(), true)
    } else {
        sh.d_2(type, true)
    }
}

fun hh.l_2.q(annotation: Annotation, annotationClass: Class<*>) {
    // Each member value is dispatched on its runtime class to a matching visitor call, and k()
    // closes the receiver once every member is done.
    for (method in annotationClass.declaredMethods) {
        val value = try {
            // Only IllegalAccessException is skipped, and a null result makes !! throw
            // NullPointerException.
            method.invoke(annotation)!!
        } catch (e: IllegalAccessException) {
            continue
        }

        val valueName: oh.f = oh.f.e(method.name)
        val cls = value.javaClass

        when {
            cls == Class::class.java -> p(valueName, (value as Class<*>).e())
            cls in vg.d_2.a -> m(valueName, value)
            wg.e.e(cls) -> {
                // An enum constant with its own body has an anonymous subclass whose isEnum is
                // false, so the enclosing class gives the declaring enum.
                val enumClass = if (cls.isEnum) cls else cls.enclosingClass
                val enumEntryName: oh.f = oh.f.e((value as Enum<*>).name)
                n(valueName, wg.e.a(enumClass), enumEntryName)
            }
            Annotation::class.java.isAssignableFrom(cls) -> {
                // Annotation instances at runtime are proxies, so the annotation type is taken
                // from the implemented interfaces, not from cls.
                val annotationType = of.y_2.F(cls.interfaces) as Class<*>
                q(wg.e.a(annotationType), valueName)?.q(value as Annotation, annotationType)
            }

            cls.isArray -> {
                // A null visitor skips the whole array, including the closing k() call.
                val visitor = o(valueName) ?: continue

                when {
                    cls.componentType.isEnum -> {
                        val enumClassId = wg.e.a(cls.componentType)
                        for (enumValue in value as Array<*>) {
                            val enumEntryName: oh.f = oh.f.e((enumValue as Enum<*>).name)
                            visitor.Y(enumClassId, enumEntryName)
                        }
                    }

                    cls.componentType == Class::class.java -> for (classObj in value as Array<*>) visitor.l((classObj as Class<*>).e())
                    Annotation::class.java.isAssignableFrom(cls.componentType) -> {
                        for (anno in value as Array<*>) {
                            visitor.R(wg.e.a(cls.componentType))
                                ?.q(anno as Annotation, cls.componentType)
                        }
                    }
                    else -> for (singleValue in value as Array<*>) visitor.c0(singleValue)
                }

                // Closes the array visitor once, after every element has been passed.
                visitor.k()
            }

            else -> throw UnsupportedOperationException("Unsupported annotation argument value ($cls): $value")
        }
    }

    k()
}

fun Class<*>.e(): th.f {
    var klass: Class<*> = this
    var arrayDimensions = 0
    // Strips every array level while counting it. Example: int[][] leaves klass as int with
    // arrayDimensions 2.
    while (klass.isArray) {
        arrayDimensions++
        klass = klass.componentType
    }

    return when {
        klass.isPrimitive -> {
            if (klass == Void.TYPE) th.f(oh.b_2.j(ng.m_2.d.g()), arrayDimensions)
            else {
                val primitiveType = wh.c_2.b(klass.name).d()
                // For primitive arrays the innermost level is folded into f_3, so int[][] yields
                // the f_3 value with dimension 1, while plain int yields d with 0.
                if (arrayDimensions > 0) th.f(oh.b_2.j((primitiveType.f_3 as nf.g<*>).value as oh.c_2), arrayDimensions - 1)
                else th.f(oh.b_2.j((primitiveType.d as nf.g<*>).value as oh.c_2), arrayDimensions)
            }
        }
        else -> {
            // Prefer the Kotlin class id mapped from the Java one, if any
            val javaClassId = wg.e.a(klass)
            // A mapped id found under the Java id's b().i() wins, and otherwise the Java id is
            // kept.
            val kotlinClassId = pg.d_2.h[javaClassId.b().i()]
            th.f(kotlinClassId ?: javaClassId, arrayDimensions)
        }
    }
}

fun qg.h0_2.p(fqName: oh.c_2): ArrayList<qg.h0_2> {
    val result = arrayListOf<qg.h0_2>()
    // Fills a fresh list, so the caller gets its own copy of the matching fragments.
    f(fqName, result)
    return result
}

fun qg.h0_2.f(fqName: oh.c_2, packageFragments: ArrayList<qg.h0_2>) {
    // l0_2 receivers fill the list through c, and any other receiver appends everything b returns.
    when (this) {
        is l0_2 -> c(fqName, packageFragments)
        else -> packageFragments.addAll(b(fqName))
    }
}

/**
 * For receivers that are not l0_2, this is true only when the collected fragment list is empty.
 */
fun qg.h0_2.l(fqName: oh.c_2): Boolean = when (this) {
    is l0_2 -> a(fqName)
    else -> p(fqName).isEmpty()
}

/**
 * Runs [block] unless the last stored run for this view model and [key] is still fresh
 * and [forceUpdate] is false, then stores the current time as the last run.
 */
suspend fun n(
    vm: ViewModel,
    key: String,
    forceUpdate: () -> Boolean,
    block: suspend () -> Unit,
) {
    // forceUpdate is evaluated once, before the stored time is read.
    val expire = forceUpdate()
    // Prefixing the view model's class name keeps the same key separate between view models.
    val ttlKey = vm.javaClass.name + "-" + key
    val lastUpdated = Stores.prefs.entry(Long::class.java, ttlKey)
    val value: Long? = lastUpdated.value
    // A missing stored time is passed as 0, so a key that was never run is stale and runs.
    if (ClockInStateChecks.isFresh(value ?: 0L) && !expire) {
        return
    }
    block()
    // The time is stored only after block returns, so a block that throws leaves the old time and
    // runs again on the next call.
    lastUpdated.value = System.currentTimeMillis()
}

fun m(index: Int, name: String): Boolean {
    // Only ASCII A to Z count, so 'É' gives false, and an index outside the string throws.
    val ch = name[index]
    return ch in 'A'..'Z'
}

/**
 * Content of a zone's comic list screen.
 * Derives the list state and wires the refresh, load-more and app bar callbacks.
 */
@Composable
fun a(
    zoneId: String,
    innerPadding: PaddingValues,
    getModules: () -> List<*>,
    getIsError: () -> Boolean,
    isRefreshing: () -> Boolean,
    isLoadingMore: () -> Boolean,
    hasMore: () -> Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    showAppbarBg: (Boolean) -> Unit,
    onClickMore: ((Any?) -> Unit)?,
    onClickComic: (Any?) -> Unit,
) {
    val density = LocalDensity.current
    // Top padding in pixels, recomputed when innerPadding changes; it is the scroll threshold for
    // the app bar background.
    val bottomPaddingPx = remember(innerPadding) { with(density) { innerPadding.calculateTopPadding().toPx() } }
    // derivedStateOf tracks state read inside the getter and recomposes only when its result
    // changes.
    val modules by remember { derivedStateOf { getModules() } }
    val isError by remember { derivedStateOf { getIsError() } }
    val lazyListState = rememberLazyListState()

    // Runs once on entering composition and refreshes only if nothing is loaded yet.
    LaunchedEffect(Unit) {
        if (modules.isEmpty()) onRefresh()
    }
    val scroll by remember {
        derivedStateOf {
            // Example: with a threshold of 80px, item 0 scrolled by 100px gives true, and any
            // index above 0 gives true.
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > bottomPaddingPx
        }
    }
    // Keyed on scroll, so the callback fires on first composition and again each time the flag
    // flips.
    LaunchedEffect(scroll) {
        showAppbarBg(scroll)
    }
    // The error view shows only when nothing is loaded, so an error after a load keeps the
    // existing list.
    RefreshLoadMoreList(
        listState = lazyListState,
        isEmpty = { modules.isEmpty() },
        showError = { isError && modules.isEmpty() },
        isRefreshing = isRefreshing,
        isLoadingMore = isLoadingMore,
        hasMore = hasMore,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        header = {
            RefreshHeader(
                innerPadding = innerPadding,
                isRefreshing = isRefreshing,
            )
        },
        content = {
            zoneModuleItems(
                zoneId = zoneId,
                innerPadding = innerPadding,
                modules = modules,
                isError = isError,
                onRefresh = onRefresh,
                onClickMore = onClickMore,
                onClickComic = onClickComic,
            )
        },
    )
}

/**
 * An absent name gives null rather than an exception.
 */
@Throws(JSONException::class)
fun k(name: String, jsonObject: JSONObject): String? = if (jsonObject.has(name)) jsonObject.getString(name) else null

fun String.b(): String {
    if (isEmpty()) return this
    val first = this[0]
    // Only an ASCII lowercase first letter changes: "name" gives "Name", while "Name" and "éte"
    // stay as they are.
    if (first in 'a'..'z') {
        return Character.toUpperCase(first).toString() + substring(1)
    }
    return this
}

fun c(condition: Boolean, format: String?, vararg args: Any?) {
    // The message is formatted only when the check fails, so passing checks never format.
    if (!condition) {
        throw IllegalArgumentException(java.lang.String.format(format, *args))
    }
}

fun d(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Values 0 and anything except 1 give z5.i(12), and only 1 gives z5.d_2(12).
 */
fun h(cornerFamily: Int): com.facebook.appevents.i = when (cornerFamily) {
    0 -> z5.i(12)
    1 -> z5.d_2(12)
    else -> z5.i(12)
}

/**
 * nh.e joins b and c directly, nh.d_2 joins them with "#", and any other type throws.
 */
fun i(signature: com.facebook.appevents.i): hh.p_2 = when (signature) {
    is nh.e -> hh.p_2(signature.b + signature.c)
    is nh.d_2 -> hh.p_2(signature.b + "#" + signature.c)
    else -> throw NoWhenBranchMatchedException()
}

fun lg.g.j(): Int = a().size

fun o(moduleDeclaration: (org.koin.core.module.Module) -> Unit): org.koin.core.module.Module {
    // Creates the module, runs the declaration lambda on it, then returns that same module.
    val module = org.koin.core.module.Module(false)
    moduleDeclaration(module)
    return module
}

fun r(view: View, drawable: z5.g) {
    val overlay = drawable.b.b
    // Nothing happens unless the state's b is non-null and its a flag is set.
    if (overlay != null && overlay.a) {
        // Sum the elevation of all parent views
        var parent = view.parent
        var elevation = 0.0f
        // The loop stops at the first parent that is not a View. Example: ancestors at 2f and 4f
        // sum to 6f.
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        val state = drawable.b
        // The state is written and m() called only when the summed elevation changed, which avoids
        // redundant refreshes.
        if (state.l != elevation) {
            state.l = elevation
            drawable.m()
        }
    }
}

fun String.s(): String {
    val builder = StringBuilder(length)
    for (index in 0 until length) {
        var ch = this[index]
        // Only ASCII capitals are lowered and length is preserved, so "ABç" gives "abç".
        if (ch in 'A'..'Z') {
            ch = Character.toLowerCase(ch)
        }
        builder.append(ch)
    }
    return builder.toString()
}
