/*
 * Draws a tab row, a loading spinner and the content of the selected tab, reading screenUi and
 * galleryUi plus three local flags. Two effects run beside the UI: one collects the view model's
 * search events for the current tab type, and the other reacts to the media-read permission. Tab
 * clicks and search edits update galleryStateFlow. Picks go through two remembered handlers, one
 * for the device grid and one for the web tabs.
 */
package app.gallery

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.data.ext.dataOrNull
import app.gallery.albumsheet.LorbeRioDialog
import app.gallery.grid.ImagesGridView
import app.gallery.state.googleUiState
import app.gallery.state.unsplashUiState
import app.text.SemiBoldText
import app.theme.themeColors
import com.framework.GlobalViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.lanbetec.data.unsplash.model.UnSplashResponse
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import download.state.DownloadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import events.NavEvent
import ui.obneto.GoogleScreenContent
import ui.obneto.UnSplashScreenContent

/**
 * The single-selection gallery: the device gallery and the web tabs (Unsplash, Google). A pick is
 * handed on as the code does it (GalleryEventsCollector): to the prompt generator through
 * globalViewModel, or to the photo lab's crop step through navHandler.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SingleSelectionGalleryScreen(
    globalViewModel: GlobalViewModel,
    navHandler: (NavEvent) -> Unit,
    comingFrom: String,
    onNavigateUp: () -> Unit,
    viewModel: SingleSelectionGalleryViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen whenever screenUi or galleryUi emits.
    val screen by viewModel.screenUi.collectAsState()
    val gallery by viewModel.galleryUi.collectAsState()
    // Handed to GalleryEventsCollector; the spinner below shows while this is true.
    val isLoading = remember { mutableStateOf(false) }
    val permissionGranted = remember { mutableStateOf(false) }
    // Opens and closes the album sheet in the device gallery branch.
    val showAlbums = remember { mutableStateOf(false) }
    // The status of READ_MEDIA_IMAGES keys the second effect below.
    val permissionState = rememberPermissionState(Manifest.permission.READ_MEDIA_IMAGES)

    // Keyed on the tab type, so switching tabs cancels this collection and starts a new one whose
    // GallerySource matches the new tab. receiveAsFlow takes each event off the channel once, and
    // collectLatest cancels the handling of an event that is still running when the next one
    // arrives.
    LaunchedEffect(screen.screenType) {
        viewModel.searchEvents.receiveAsFlow().collectLatest(
            GalleryEventsCollector(
                galleryui.GallerySource(screen.screenType), comingFrom, globalViewModel, onNavigateUp,
                navHandler, context, isLoading, null,
            ) as suspend (DownloadResult) -> Unit
        )
    }
    // Runs again on every change of permission status, for example from denied to granted after
    // the system prompt, so PermissionStateCollector sees each new status.
    LaunchedEffect(permissionState.status) {
        (PermissionStateCollector(permissionState, viewModel, permissionGranted, null) as suspend CoroutineScope.() -> Unit)()
    }

    // Both handlers are remembered per view model and comingFrom. The device grid uses kind 2 and
    // both web tabs use kind 1, so each pick is handled according to where it came from.
    val onGalleryPick = remember(viewModel, comingFrom) { ComingFromLambda(2, viewModel, comingFrom) }
    val onWebPick = remember(viewModel, comingFrom) { ComingFromLambda(1, viewModel, comingFrom) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.themeColors.background)
            .padding(horizontal = 16.dp)
    ) {
        // Only enabled tabs appear. A tab is highlighted when its screenType equals the selected
        // tab's, and clicking it replaces selectedTab in galleryStateFlow.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 12.dp)) {
            screen.tabs.filter { it.isEnabled }.forEach { tab ->
                val selected = gallery.selectedTab.screenType == tab.screenType
                SemiBoldText(
                    modifier = Modifier
                        .background(
                            if (selected) MaterialTheme.themeColors.primary else MaterialTheme.themeColors.container,
                            RoundedCornerShape(16.dp)
                        )
                        .clickable { viewModel.galleryStateFlow.update { it.copy(selectedTab = tab) } }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .testTag("gallery_tab_" + tab.screenName),
                    text = tab.screenName,
                    fontSize = 14.sp,
                    color = MaterialTheme.themeColors.text,
                )
            }
        }
        // The spinner sits above whichever tab content follows rather than replacing it.
        if (isLoading.value) {
            CircularProgressIndicator(color = MaterialTheme.themeColors.progressIndicator)
        }
        // Type 3 shows Unsplash, 4 shows Google, and every other type shows the device gallery.
        when (gallery.selectedTab.screenType) {
            3 -> UnSplashScreenContent(
                uiState = gallery.unsplashUiState(),
                searchQuery = { query ->
                    viewModel.galleryStateFlow.update {
                        // A new query drops the old results and flags and resets the page to 1, so
                        // the next search starts fresh. clearText below does the same but leaves
                        // errorText as it was.
                        it.copy(query = query, unsplashResponse = UnSplashResponse(), unsplashPage = 1, isUnsplashEmpty = false, isUnsplashEnd = false, errorText = "")
                    }
                },
                clearText = {
                    viewModel.galleryStateFlow.update { it.copy(query = "", unsplashResponse = UnSplashResponse(), unsplashPage = 1, isUnsplashEmpty = false, isUnsplashEnd = false) }
                },
                startSearching = { viewModel.screenJob = viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadGallery() } },
                onRetry = { viewModel.screenJob = viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadGallery() } },
                onImageClicked = { url -> onWebPick(url) },
            )
            // Follows the Unsplash pattern, keyed on tag instead of query. A new tag empties
            // tagItems and its error text, and a search or retry runs listLoader on
            // Dispatchers.IO, stored in loadJob.
            4 -> GoogleScreenContent(
                uiState = gallery.googleUiState(),
                searchQuery = { query ->
                    viewModel.galleryStateFlow.update { it.copy(tag = query, tagItems = emptyList(), isTagEmpty = false, tagErrorText = "") }
                },
                clearText = { viewModel.galleryStateFlow.update { it.copy(tag = "", tagItems = emptyList(), isTagEmpty = false) } },
                startSearching = { viewModel.loadJob = viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.listLoader() } },
                onRetry = { viewModel.loadJob = viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.listLoader() } },
                onImageClicked = { url -> onWebPick(url) },
            )
            else -> {
                // With no value yet, or a value without data, this is an empty list, so the branch
                // draws nothing.
                val albums = viewModel.selectedItems.observeAsState().value?.dataOrNull().orEmpty()
                // Only the first album flagged as selected is shown; if none is flagged, neither
                // the header, the sheet nor the grid appears.
                val album = albums.firstOrNull { it.selected }?.id
                if (album != null) {
                    // The album's name with the drop-down of the Gallery tab opens the album sheet.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.clickable { showAlbums.value = true },
                    ) {
                        SemiBoldText(text = album.name, fontSize = 16.sp, color = MaterialTheme.themeColors.text)
                        // The drop-down icon is drawn only when the tab has one.
                        gallery.selectedTab.icon?.let { icon ->
                            Icon(painterResource(icon), contentDescription = null, tint = MaterialTheme.themeColors.text, modifier = Modifier.padding(start = 8.dp).size(14.dp))
                        }
                    }
                    // The sheet is always composed and shown through isVisible. Choosing a folder
                    // calls selectScreen first and then closes the sheet.
                    LorbeRioDialog(
                        isVisible = showAlbums.value,
                        albums = albums,
                        onDismiss = { showAlbums.value = false },
                        onDirectorySelected = {
                            viewModel.selectScreen(it)
                            showAlbums.value = false
                        },
                    )
                    // The grid lists the selected album's items and sends a tap to onGalleryPick;
                    // the image-uri and tick callbacks do nothing here.
                    ImagesGridView(
                        mediaItem = album.items,
                        onMediaSelected = { media -> onGalleryPick(media) },
                        imageUri = {},
                        isTickEnable = {},
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
