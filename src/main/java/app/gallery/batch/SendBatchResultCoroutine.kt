package app.gallery.batch

import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.google.gson.Gson
import android.net.Uri

suspend fun LorbeRioViewModel.sendBatchResult() {
    val gson = Gson()
    val entries = items
    val list = ArrayList<Any?>(if (entries is Collection<*>) entries.size else 10)
    for (item in entries) {
        list.add(item.path)
    }
    // The selected file paths (BatchScalingJob reads each as one) go into the route as one JSON
    // array, in the order of items.
    val route = "BatchResult?selectedImages=" + Uri.encode(gson.toJson(list))
    navigationEvents.send(route)
}
