package libversion

import versionextract.VersionExtractor

/** Makes the library version named name from what extractor reads off the context (kind 0). */
class ContextVersionFactory(val kind: Int, val extractor: VersionExtractor, val name: String)
