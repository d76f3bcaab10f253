package database

/**
 * Hands the Room database (FactoryProvider case 37) to the history tasks, which cast it to
 * ImagineDatabase.
 */
class DatabaseGateway(@JvmField val database: Any)
