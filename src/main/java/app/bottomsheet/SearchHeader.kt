/*
 * Draws a 40 dp search header row containing a back-arrow icon, an 18 dp gap and a text input
 * bound to the caller's query. The one onQueryUpdate callback receives both typed edits and a
 * reset to the empty string when the user leaves through the arrow.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.image.util.noRippleClickable
import app.theme.themeColors
import ui.inputfields.SimpleInputField
import com.mirator.aiart.R

@Composable
fun SearchHeaderComponent(
    searchQuery: String,
    onQueryUpdate: (String) -> Unit,
    onBackPress: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(start = 19.28.dp, end = 16.dp)
            .height(40.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the arrow, with no ripple, calls onBackPress first and then onQueryUpdate(""),
        // so the query is cleared after the back action. The click lambda is rebuilt only when
        // either callback instance changes.
        Icon(
            painter = painterResource(id = R.drawable.back_arrow_icon),
            contentDescription = "Back Arrow",
            modifier = Modifier
                .size(14.dp)
                .noRippleClickable(
                    onClick = remember(onBackPress, onQueryUpdate) {
                        { onBackPress(); onQueryUpdate("") } },
                ),
            tint = MaterialTheme.themeColors.imageBackground
        )
        Spacer(modifier = Modifier.width(18.dp))
        // The field shows searchQuery as given and reports edits through onQueryUpdate. Its 40 dp
        // height matches the row.
        SimpleInputField(
            query = searchQuery,
            updateQuery = onQueryUpdate,
            modifier = Modifier.height(40.dp),
        )
    }
}
