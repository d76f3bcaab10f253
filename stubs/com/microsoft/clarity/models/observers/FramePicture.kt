// Stand-in for Microsoft Clarity's captured frame (com.microsoft.clarity:clarity): the fields the
// program's copy of the SDK's frame callback reads.
package com.microsoft.clarity.models.observers

import java.lang.ref.WeakReference

class WebViewData(val webView: WeakReference<*>, val masked: Boolean)

class ViewHierarchy(val webViewsData: List<WebViewData>)

class FramePicture(
    val viewHierarchy: ViewHierarchy,
    val activityName: String,
    val activityId: Int,
    val absoluteTimestamp: Long,
)
