/*
 * Shared no-op callback that takes no arguments and returns Unit.
 */
package bh

val EmptyUnitLambda: Function0<Unit> = {}
