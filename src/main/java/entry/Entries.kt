package entry

/** An entry whose values are kept as a list. */
class SourceEntry(val id: Any?, val name: Any?, val extra: Any?, val values: List<*>)

/** The same entry with its values joined into one comma-separated text. */
data class JoinedEntry(val id: Any?, val name: Any?, val extra: Any?, val joined: String)
