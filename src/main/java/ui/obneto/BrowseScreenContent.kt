/*
 * Builds three image-search screens, each drawn from a caller-owned state object and callbacks the
 * caller supplies. Each screen places a headline and a search bar bound to the state's query, then
 * shows one body chosen from the state. A non-empty text field shows an error panel; an empty
 * query shows suggestions; otherwise results are shown. Picking a suggestion or tag hides the
 * software keyboard and clears focus, so the results are not covered.
 */
package ui.obneto

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gallery.prompt.DeviantDataContent
import app.gallery.prompt.DeviantTagsContent
import app.gallery.prompt.GoogleDataContent
import app.gallery.prompt.HeadlineText
import app.gallery.prompt.NetworkErrorContent
import app.gallery.prompt.SearchBar
import app.gallery.prompt.SuggestionsContent
import app.gallery.prompt.UnsplashDataContent
import app.text.RegularText
import app.theme.themeColors
import com.lanbetec.R
import state.DeviantUiState
import state.GoogleUiState
import state.LoadingState

/**
 * The Deviant body is chosen in this order: tagText, query, showTags, showError, isLoading. For
 * example, with tagText empty, query "cats", showTags false, showError false and isLoading true,
 * only the spinner row is shown.
 */
@Composable
fun DeviantScreenContent(
    uiState: DeviantUiState,
    query: (String) -> Unit,
    clickOnDeviantTag: (String) -> Unit,
    clearText: () -> Unit,
    startSearching: () -> Unit,
    onImageClicked: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val controller = LocalSoftwareKeyboardController.current
    // Last picked suggestion, searched again when retrying after an error
    var text by remember { mutableStateOf("") }

    Spacer(modifier = Modifier.height(25.dp))
    HeadlineText()
    Spacer(modifier = Modifier.height(16.dp))
    // The trailing no-op lambda fills the fourth parameter, where the other two screens pass
    // startSearching as onImeActionTriggered. Here the keyboard action starts nothing.
    SearchBar(
        query = uiState.query, onSearch = query, clearText = clearText, {}
    )
    Spacer(modifier = Modifier.height(20.dp))

    // An empty string is also blank, so this test passes exactly when tagText is empty. Any other
    // tagText shows the error panel, whatever the query holds, and its retry calls startSearching.
    if (uiState.tagText.isEmpty() && uiState.tagText.isBlank()) {
        if (uiState.query.isEmpty()) {
            // A picked suggestion is stored in text before it is passed to query, so a later error
            // retry can resend it. The controller can be null, so hide() is a safe call.
            SuggestionsContent(
                suggestions = uiState.suggestions,
                clickOnSuggestions = { suggestion ->
                    text = suggestion
                    query(suggestion)
                    controller?.hide()
                    focusManager.clearFocus()
                })
        } else {
            if (uiState.showTags) {
                DeviantTagsContent(uiStates = uiState, clickOnTag = {
                    clickOnDeviantTag(it)
                    controller?.hide()
                    focusManager.clearFocus()
                })
            } else {
                if (uiState.showError){
                    NetworkErrorContent {
                        // This retries with the remembered suggestion, not uiState.query. remember
                        // keeps text across recompositions only while this composable stays in
                        // composition.
                        query(text)
                    }
                }else {
                    // While loading, a small 18dp spinner and a 12sp label sit in one full-width
                    // row, centred vertically.
                    if (uiState.isLoading) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp), color = MaterialTheme.themeColors.primary, strokeWidth = 2.dp
                            )
                            Spacer(modifier = Modifier.width(14.dp))
                            RegularText(
                                text = stringResource(R.string.loading_trending_topics), fontSize = 12.sp
                            )
                        }
                    } else {
                        // startSearching is passed by position as the second argument. The
                        // image-click lambda only forwards the url to onImageClicked.
                        DeviantDataContent(uiState = uiState, startSearching, onImageClicked = { url ->
                            onImageClicked(url)
                        })
                    }
                }
            }
        }
    } else {
        NetworkErrorContent(startSearching)
    }
}

/**
 * Unlike the Deviant screen, a suggestion click here also calls startSearching. The search starts
 * at once instead of waiting for the bar's keyboard action. There are no tag, loading or showError
 * branches; results go straight to GoogleDataContent once the query is non-empty.
 */
@Composable
fun GoogleScreenContent(
    uiState: GoogleUiState,
    searchQuery: (String) -> Unit,
    clearText: () -> Unit,
    startSearching: () -> Unit,
    onRetry: () -> Unit,
    onImageClicked: (String) -> Unit

) {
    val focusManager = LocalFocusManager.current
    val controller = LocalSoftwareKeyboardController.current

    Spacer(modifier = Modifier.height(25.dp))
    HeadlineText("Google")
    Spacer(modifier = Modifier.height(20.dp))
    SearchBar(
        query = uiState.query,
        onSearch = searchQuery,
        clearText = clearText, onImeActionTriggered = startSearching
    )
    Spacer(modifier = Modifier.height(20.dp))

    // Non-empty text routes to the error panel, whatever the query holds.
    if (uiState.text.isEmpty() && uiState.text.isBlank()) {
        if (uiState.query.isEmpty()) {
            SuggestionsContent(
                suggestions = uiState.suggestions, clickOnSuggestions = { suggestion ->
                    searchQuery(suggestion)
                    startSearching()
                    controller?.hide()
                    focusManager.clearFocus()
                })
        } else {
            GoogleDataContent(uiState = uiState, onImageClicked)
        }
    } else {
        // Retry uses onRetry here, not startSearching as the Deviant screen's error panel does.
        NetworkErrorContent(onRetry)
    }
}

/**
 * This screen mirrors the Google screen but takes a LoadingState. It also hands startSearching to
 * UnsplashDataContent along with the image-click callback.
 */
@Composable
fun UnSplashScreenContent(
    uiState: LoadingState,
    searchQuery: (String) -> Unit,
    clearText: () -> Unit,
    startSearching: () -> Unit,
    onRetry: () -> Unit,
    onImageClicked: (String) -> Unit

) {
    val focusManager = LocalFocusManager.current
    val controller = LocalSoftwareKeyboardController.current
    Spacer(modifier = Modifier.height(25.dp))
    HeadlineText("Unsplash")
    Spacer(modifier = Modifier.height(20.dp))
    SearchBar(
        query = uiState.query,
        onSearch = searchQuery,
        clearText = clearText, onImeActionTriggered = startSearching
    )
    Spacer(modifier = Modifier.height(20.dp))

    if (uiState.text.isEmpty() && uiState.text.isBlank()) {
        if (uiState.query.isEmpty()) {
            SuggestionsContent(
                suggestions = uiState.suggestions, clickOnSuggestions = { suggestion ->
                    searchQuery(suggestion)
                    startSearching()
                    controller?.hide()
                    focusManager.clearFocus()
                })
        } else {
            UnsplashDataContent(uiState = uiState, startSearching, onImageClicked)
        }
    } else {
        // The error panel's retry calls onRetry, never startSearching.
        NetworkErrorContent(onRetry)
    }
}
