package com.bumptech.glide.load.data

/** Fetches the data of one model. */
interface e_2

/** Fetches the data of a content uri from resolver; kind selects what is opened. */
class a_2(val resolver: android.content.ContentResolver, val uri: android.net.Uri, val kind: Int) : e_2
