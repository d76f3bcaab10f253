package content

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to the given handler (ListEmptyCheck for face and language detection).
 */
class SuccessListener(
    val handler: Function1<Any?, Unit>,
    val kind: Int
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        handler(result)
    }
}
