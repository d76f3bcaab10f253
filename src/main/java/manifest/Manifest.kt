package manifest

import org.xmlpull.v1.XmlPullParser

/** A parsed stream manifest. */
open class Manifest

/** Parses the manifest at baseUri from its XML. */
open class ManifestParser(val baseUri: String) {
    open fun parse(xml: XmlPullParser): Any = Manifest()
}
