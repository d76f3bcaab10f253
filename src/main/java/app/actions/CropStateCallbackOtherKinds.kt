@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

// Kinds 4 and 9-11 of CropStateCallback.runAction, moved out of it unchanged. They read view-model
// members and classes of another version of the program (folder lists of the batch gallery, saving
// to a folder, result-screen events and destinations) that exist nowhere in this tree, and nothing
// here builds a callback of these kinds. This file stays out of the build (README, files left out).
package app.actions

import ai.prinolix.premium.ui.IAPViewModel
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Build
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.billing.model.LoadingState
import app.billing.model.PackagePrice
import iap.purchaseCoroutine
import premium.dialog.hideSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import clarity.ClarityState
import app.data.ext.dataOrNull
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.util.RectUtils
import com.prinolix.tools.ui.jalrivan.JalriVanViewModel
import com.yalantis.ucrop.task.BitmapCropTask
import enums.ordinalOf
import core.ActivityCapturer
import core.InteractionCapturer
import core.LifecycleTracker
import core.PredicateAdapter
import core.ViewCapturer
import core.WebViewCapturer
import cropmodel.CropImageState
import cropmodel.CropSettings
import cropping.CropResultHandler
import destinations.HomeDestination
import destinations.NativeAdDestination
import dialogs.RateUsDialog
import app.analytics2.CustomEvent as AnalyticsEvent
import app.analytics2.SettingsChangeEvent as ClickEvent
import factory.ComponentFactory
import folders.FolderChoice
import folders.ResultCleanupTask
import app.gallery.select.SelectableGalleryItem as FolderItem
import app.lorberio.LorbeRioItem as MediaSelection
import app.compose.ComposeHelper
import launching.CoroutineLauncher
import logging.Logger
import mapping.ResourceMapper
import app.gallery.batch.LorbeRioItem as MediaFolder
import media.Media as MediaItem
import app.editor.state.NavigateBack
import predicates.MediaMatcher
import prompts.PromptQuota
import registry.ClarityRegistry
import resultevents.AdEvent
import events.NavigateEvent
import resultevents.SaveEvent
import media.GenerationStage
import session.SessionManager
import session.SessionRecorder
import session.SessionRepository
import sharing.ListMapper
import sharing.ShareTarget
import sharing.SharedImage
import tools.ToolsUiModel
import session.FileStore
import app.ads.gma.RatingCallback
import android.widget.Toast
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import com.google.accompanist.permissions.isGranted
import androidx.core.os.bundleOf

internal fun CropStateCallback.runOtherKinds() {
        var defaultBoolean = false
        val fallback = true
        val fourthArg = fourth
        val thirdArg = third
        val secondArg = second
        val firstArg = first
        when (kind) {
            // Toggles the clicked media inside active folders, then posts the rebuilt folder list.
            4 -> {
                val model = firstArg as LorbeRioViewModel
                val selection = secondArg as MediaSelection
                val clicked = selection.media
                val source = model.sourceItems
                val value = source.value
                if (value != null) {
                    val list = value.dataOrNull() as List<*>?
                    if (list != null) {
                        val iterable = list as Iterable<FolderItem>
                        // The initial capacity falls back to 10 when the size is not known up
                        // front.
                        val updatedFolders = ArrayList<FolderItem>((iterable as? Collection<*>)?.size ?: 10)
                        for (folderItem in iterable) {
                            var item = folderItem
                            if (item.selected) {
                                val folder = item.id
                                val mediaItems = folder.items as Iterable<MediaItem>
                                val updatedMedia = ArrayList<MediaItem>((mediaItems as? Collection<*>)?.size ?: 10)
                                for (media in mediaItems) {
                                    var entry = media
                                    // A match needs both id and path, so the same id under another
                                    // path is left untouched.
                                    if (entry.id == clicked.id && entry.path == clicked.path) {
                                        val wasSelected = entry.isSelected
                                        val selectedItems = model.mutableItems
                                        if (wasSelected) {
                                            // Removal uses removeIf, so below API 24 a selected
                                            // item is not removed from the selected list.
                                            if (Build.VERSION.SDK_INT >= 24) {
                                                val matcher = MediaMatcher(clicked, 10)
                                                selectedItems.removeIf(PredicateAdapter(matcher, 2))
                                                model.updateSelection(selectedItems.size)
                                            }
                                        } else {
                                            // Selection limit reached: report it instead of adding
                                            if (selectedItems.size == model.selectionState.value.selectionLimit.toInt()) {
                                                (thirdArg as MutableState<Any?>).value = selection.media.uri
                                                (fourthArg as MutableState<Boolean>).value = true
                                                // Returning here skips posting the folder list and
                                                // the filter, so the limit-reached preview is the
                                                // only change.
                                                return
                                            }
                                            selectedItems.add(entry)
                                            model.updateSelection(selectedItems.size)
                                        }
                                        // The flag is flipped from the clicked item's own state.
                                        entry = MediaItem.copyWith(entry, !clicked.isSelected, false, 7679)
                                    }
                                    updatedMedia.add(entry)
                                }
                                item = FolderItem.copyWith(
                                    item, MediaFolder.copyWith(folder, updatedMedia.toList()), false, 2
                                )
                            }
                            updatedFolders.add(item)
                        }
                        val target = model.sourceData
                        val current = source.value
                        // The value was checked non-null above but is read again here. The rebuilt
                        // folders are mapped into it.
                        target.postValue(ResourceMapper.mapData(current!!, ListMapper(updatedFolders, 1)))
                        val filter = model.filterData
                        // Clicking the current filter again clears it, and any other click
                        // replaces it.
                        filter.postValue(if (clicked == filter.value) null else clicked)
                    }
                }
                return
            }
            9 -> {
                // On API 33 and above, a false state requests POST_NOTIFICATIONS instead of
                // saving. Saving happens when the state is true or below API 33.
                if (!((fourthArg as MutableState<Boolean>).value) && Build.VERSION.SDK_INT >= 33) {
                    (firstArg as ManagedActivityResultLauncher<String, Boolean>).launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    val model = secondArg as SharedViewModel
                    val choice = thirdArg as FolderChoice
                    val folderName = choice.folderName
                    // The sheet is closed before the save starts.
                    if (choice.closeSheet) {
                        model.handlers.onSheetToggle.invoke(false)
                    }
                    model.saveToFolder(folderName, choice.options)
                }
                return
            }
            10 -> {
                val model = firstArg as SharedViewModel
                // Resets the screen to idle and navigates home before the results are cleared.
                com.facebook.appevents.h_2.setError(model, GenerationStage.INITIAL)
                val resultModel = secondArg as ResultViewModel
                resultModel.dispatch(NavigateEvent(HomeDestination.route))
                com.facebook.appevents.h_2.setSelectedCollectionIndex(model, 0)
                CoroutineLauncher.launch(model.viewModelScope, null, 0, ResultCleanupTask(model, null), 3)
                model.images.clear()
                (thirdArg as (Any?) -> Unit).invoke(NavigateBack.INSTANCE)
                // The fourth value is the screen name reported with the back click.
                val click = ClickEvent(fourthArg as String, "Rs_Back_Button", 2)
                resultModel.analytics.track(click)
                return
            }
            11 -> {
                // Below API 29 saving needs the storage permission
                if (Build.VERSION.SDK_INT < 29) {
                    val permission = firstArg as com.google.accompanist.permissions.PermissionState
                    if (!permission.status.isGranted) {
                        permission.launchPermissionRequest()
                        return
                    }
                }
                val model = secondArg as ResultViewModel
                // Ads enabled, a non-premium user and a loaded native ad send the user to the
                // native ad screen instead of saving.
                if (model.isAdEnabled && !model.premiumRepository.isPremium() && (thirdArg as SharedViewModel).nativeAd.value != null) {
                    model.dispatch(AdEvent("Rs_Save_Full_Native"))
                    model.dispatch(NavigateEvent(NativeAdDestination.route))
                } else {
                    val click = ClickEvent(fourthArg as String, "SS_Save", 2)
                    model.analytics.track(click)
                    model.logAction("RS_Save_Button")
                    val sharedModel = thirdArg as SharedViewModel
                    model.dispatch(SaveEvent(com.bumptech.glide.e_2.shownImageAt(sharedModel, com.bumptech.glide.e_2.selectedPosition(sharedModel)).result))
                }
                return
            }
        }
}
