package entries

/** An entry compared by its key (MultiLambda case 10). */
interface KeyedEntry {
    val key: Any?
}
