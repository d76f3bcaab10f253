package source

/** A source of values (app.adapters.MultiTypeAdapter takes one in mode 14). */
interface ValueSource
