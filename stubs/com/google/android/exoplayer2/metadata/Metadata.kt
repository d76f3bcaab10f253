// Stand-in for ExoPlayer's metadata list (com.google.android.exoplayer:exoplayer, not served here):
// the decoded ID3 frames.
package com.google.android.exoplayer2.metadata

class Metadata(val entries: List<Any?>)
