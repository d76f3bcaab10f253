/*
 * Holds the arguments for one of two composable calls in one object, tagged by which public
 * constructor built it, so Content() can replay that call later. Both constructors store their
 * differently typed arguments in the shared Any fields. Content() switches on the tag and casts
 * them back. The casts hold because the private primary constructor can only be reached through
 * these two.
 */
package gallery

import androidx.compose.runtime.Composable
import com.bumptech.glide.d_2

class MediaItemWrapper private constructor(
    // selects which composable Content() shows
    private val callback : Int,
    private val context : Boolean,
    private val item : () -> Unit,
    // changed flags of the call being restarted
    private val state : Int,
    private val onMediaSelectedCallback : Any,
    private val selectedMediaCount : Any
){
    /**
     * String arguments select the ClearEvent branch.
     */
    constructor(
        onMediaSelectedCallback : String,
        context : Boolean,
        selectedMediaCount : String,
        item : () -> Unit,
        state : Int
    ) : this(0, context, item, state, onMediaSelectedCallback, selectedMediaCount)

    constructor(
        context : Boolean,
        item : () -> Unit,
        onMediaSelectedCallback : () -> Unit,
        selectedMediaCount : () -> Unit,
        state : Int
    ) : this(1, context, item, state, onMediaSelectedCallback, selectedMediaCount)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when(callback){
            0 -> {
                ClearEvent(
                    onMediaSelectedCallback as String,
                    context,
                    selectedMediaCount as String,
                    item,
                )
            }
            else ->{
                d_2.c(
                    context,
                    item,
                    onMediaSelectedCallback as () -> Unit,
                    selectedMediaCount as () -> Unit,
                )
            }

        }
    }




}
