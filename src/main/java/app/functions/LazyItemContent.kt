/*
 * Lets a plain class serve as composable content by implementing the function type that Compose
 * calls at runtime, one interface per arity. Implementers write the composable invoke. The
 * override wraps it in a composable lambda and calls that with the composer and flags it received,
 * so Compose's group bookkeeping runs as it would for any lambda.
 */
package app.functions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * A composable lambda over a scope (a list item's, a scaffold's or a bar's), taking the scope,
 * the composer and the change flags by position. Compose calls such content as a plain function
 * of the three; that call runs the class's composable invoke.
 */
interface LazyItemContent : (Any?, Composer, Int) -> Any? {
    @Composable
    operator fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        // Inside the lambda, the current composer and 0 are passed to the implementer's invoke as
        // ordinary values.
        val body: @Composable (Any?) -> Any? = { invoke(it, currentComposer as Any?, 0 as Any?) }
        // Casting through Any drops the composable type, so the lambda can be called as a plain
        // function with the given composer and flags.
        return (body as Any as (Any?, Composer, Int) -> Any?)(scope, composer, changed)
    }
}

/** A composable lambda over a list's scope and an item's index, as Compose calls a list's items. */
interface LazyIndexedItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    @Composable
    operator fun invoke(scope: Any?, index: Int): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable (Any?, Int) -> Any? = { s, i -> invoke(s, i) }
        return (body as Any as (Any?, Any?, Any?, Any?) -> Any?)(scope, index, composer, changed)
    }
}

/** A composable lambda without a scope, as Compose calls content. */
interface ComposableContent : (Any?, Any?) -> Any? {
    @Composable
    operator fun invoke(): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Any? = { invoke() }
        return (body as Any as (Any?, Any?) -> Any?)(composer, changed)
    }
}
