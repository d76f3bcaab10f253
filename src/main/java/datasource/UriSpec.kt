package datasource

import android.net.Uri

/** What a data source opens: the uri. */
class UriSpec(val uri: Uri)
