package errors

/**
 * The server answered 406: it did not accept the integrity token. The request is made again with
 * a freshly fetched token.
 */
class NotAcceptableException : Exception()
