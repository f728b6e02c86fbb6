/*
 * Both stages are singletons, so a when over TapStage needs no else.
 */
package app.stage

/** Where a two-tap gesture stands: the first tap moves it on, a tap in the second stage completes it. */
sealed interface TapStage

object FirstStage : TapStage

object SecondStage : TapStage
