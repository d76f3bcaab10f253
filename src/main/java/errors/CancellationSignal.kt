package errors

/**
 * A generation request refused before any image came back: no integrity token could be had, or
 * the server answered 401. The art generators turn it into a canceled result.
 */
class CancellationSignal : Exception()
