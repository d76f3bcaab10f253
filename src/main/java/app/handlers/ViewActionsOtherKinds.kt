// Tags of ViewActions other than 15, 22, 23 and 26, moved out of it unchanged (the member functions as
// extensions). They read classes and view-model members of other versions of the program that exist
// nowhere in this tree, and nothing here builds a ViewActions of these tags. This file stays out of
// the build (README, files left out).
package app.handlers

import ads.AdFailed
import ads.AdLoading
import ads.AdStatus
import ads.AdSucceeded

import albums.AlbumSelection

import app.analytics2.SettingsChangeEvent as AnalyticsEvent
import analytics.FirstSocialLinkClicked
import analytics.FourthSocialLinkClicked
import analytics.NamedEvent
import analytics.SecondSocialLinkClicked
import analytics.ThirdSocialLinkClicked

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebView

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.work.ListenableWorker

import app.home.topbar.TopBarState as BatchAppState

import app.batchresult.ui.ChangeImageSelection as ImageSelected
import batchresult.ResultImageItem
import batchresult.ResultImagesState
import app.batchresult.ui.ResultViewModelState as ResultScreenState

import buttonlist.ButtonRowItem
import buttonlist.ButtonsState

import com.facebook.login.LoginClient
import com.framework.GlobalViewModel
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.microsoft.clarity.models.telemetry.ErrorType
import com.microsoft.clarity.workers.BaseWorker
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import com.mirator.aiart.drawer.ui.DrawerViewModel

import app.billing2.Settings

import content.HeaderProvider

import dm.f0_2

import enums.EnumOrdinals

import extensions.ContextExtensions

import fieldfocus.RevealFieldTask

import gallery.LorbeRioItem

import galleryresult.GalleryImageList

import headers.HeaderValues
import headers.PartHeadersBuilder

import app.batchresult.model.SelectedImageModel as ImageModel

import input.InputHolder

import java.lang.ref.WeakReference
import java.util.ArrayList

import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ui.ads.GoogleNativeAdLayout

import app.home.lambdas.ItemsLambda

import nav.NavigationExtensions

import options.MenuOption

import premium.PremiumStatusHolder

import obneto.ApplyPromptTask

import prompts.SamplePrompt

import request.UploadRequest

import results.ResultExtensions

import session.SessionController

import dravevel.input.ShaderProgram
import shader.ShaderValue

import social.SocialItem

import status.SessionStatus

import textimage.OptionSelection

import updates.UpdateInfo
import updates.UpdateManager
import updates.UpdateManagerImpl

import upload.UploadPayload


/**
 * Tag 2 and tag 20 build their own headers; every other tag, including 28, copies the given
 * values followed by the provider's headers.
 */
internal fun ViewActions.buildHeaders(builder: PartHeadersBuilder) {
    when (tag) {
        2 -> {
            com.bumptech.glide.e_2.appendIntegrityToken(builder, owner as String)
            com.bumptech.glide.e_2.appendPremium(builder, ((extra as UploadRequest).payload as UploadPayload).value())
        }
        20 -> {
            builder.append("Bearer", owner as String)
            // Premium is sent as the literal text "True" or "False".
            builder.append("Premium", if ((extra as PremiumStatusHolder).status.isPremium()) "True" else "False")
        }
        else -> {
            builder.appendAll(owner as HeaderValues)
            builder.appendAll((extra as HeaderProvider).headers())
        }
    }
}

/**
 * Tag 6 attaches the launcher to the permission state before building its result. Every other
 * tag, including 10, uses the flag and state pair.
 */
internal fun ViewActions.invoke(scope: DisposableEffectScope): DisposableEffectResult {
    when (tag) {
        6 -> {
            val permissionState = owner as com.google.accompanist.permissions.a_2
            permissionState.e = extra as ManagedActivityResultLauncher<String, Boolean>
            return com.google.accompanist.permissions.b_2(permissionState)
        }
        else -> {
            val flagState: MutableState<*> = owner as MutableState<*>
            return com.google.accompanist.permissions.h_2(1, flagState, extra as State<*>)
        }
    }
}

/**
 * Returns Unit except for tags 4, 6, 10 and 17. owner and extra must have the type each tag
 * casts them to, or a ClassCastException is thrown.
 */
internal fun ViewActions.invokeOtherKinds(o1: Any?): Any? {
    when (tag) {
        0 -> {
            val error = o1 as Exception
            val manager =owner as ClarityManager
            manager.reportError(error, ErrorType.WebViewTracking)
            val views = manager.failedWebViews
            // Held weakly, so recording the failure does not keep the WebView alive.
            views.add(WeakReference(extra as WebView))
        }
        1 -> {
            val value = o1 as ShaderValue
            (owner as ShaderProgram).setValue(extra as String, value)
        }
        2 -> buildHeaders(o1 as PartHeadersBuilder)
        3 -> {
            val result = o1 as ActivityResult
            // -1 is Activity.RESULT_OK. Any other result finishes the activity without passing
            // the result to the login client.
            if (result.resultCode == -1) {
                val client: LoginClient = (owner as com.facebook.login.p_2).d()
                val sdk = com.facebook.p_2.a
                // Initialization is checked before the result is handed to the login client.
                validation.SdkValidation.ensureInitialized()
                val num = 0 + com.facebook.p_2.i
                client.k(num, result.resultCode, result.data)
            } else {
                (extra as FragmentActivity).finish()
            }
        }
        4 -> {
            val context = o1 as Context
            val layout = owner as GoogleNativeAdLayout
            val inflater = LayoutInflater.from(context)
            val binding: ViewDataBinding = layout.inflate(inflater)
            (extra as MutableState<Any?>).value = binding
            return binding.getRoot()
        }
        5 -> {
            val album = o1 as LorbeRioItem
            val model = owner as LorbeRioViewModel
            val items: LiveData<GalleryImageList?> = model.sourceItems
            var value = items.getValue()
            if (value != null) {
                val list = ResultExtensions.dataOrNull(value) as List<AlbumSelection>?
                if (list != null) {
                    var selected: AlbumSelection? = null
                    for (item in list) {
                        if (item.album == album) {
                            selected = item
                            break
                        }
                    }
                    if (selected != null) {
                        // Runs only when the album is present. Every entry is rebuilt with
                        // isSelected set by album equality, so [A, B, C] with B picked becomes
                        // [false, true, false]. When the data is null or the album is absent,
                        // the source is left unchanged.
                        val updated = ArrayList<AlbumSelection>(list.size)
                        for (entry in list) {
                            updated.add(entry.copy(isSelected = entry.album == album))
                        }
                        val target: MutableLiveData<GalleryImageList> = model.sourceData
                        value = items.getValue()
                        target.setValue(ResultExtensions.mapData(value!!, ItemsLambda(updated, 2)))
                    }
                }
            }
            (extra as MutableState<Boolean?>).value = false
        }
        6 -> return invoke(o1 as DisposableEffectScope)
        7 -> {
            val booleanValue = o1 as Boolean
            val permissionState = owner as com.google.accompanist.permissions.a_2
            // The permission status is refreshed before the callback runs, so the callback
            // sees the new state.
            permissionState.d.value = permissionState.a()
            (extra as Function1<Boolean, Unit>).invoke(booleanValue)
        }
        8 -> {
            val error = o1 as Exception
            (owner as Ref.ObjectRef<ListenableWorker.Result>).element = ListenableWorker.Result.retry()
            (extra as BaseWorker).b(error)
        }
        9 -> invokeOtherKinds(o1 as String)
        10 -> return invoke(o1 as DisposableEffectScope)
        11 -> {
            (owner as Function1<MenuOption, Unit>).invoke(extra as MenuOption)
        }
        12 -> {
            // Only gaining focus starts the scroll; losing focus does nothing.
            if ((o1 as FocusState).isFocused) {
                (owner as CoroutineScope).launch(block = RevealFieldTask(extra as BringIntoViewRequester, null))
            }
        }
        // The incoming selection is passed on carrying the value from extra.
        13 -> {
            (owner as Function1<OptionSelection, Unit>).invoke((o1 as OptionSelection).copy(value = (extra as OptionSelection).value))
        }
        14 -> invoke(o1 as LazyListScope)
        16 -> {
            val status = o1 as AdStatus
            val model = owner as SharedViewModel
            if (status is AdSucceeded) {
                // Success leaves the loading flag unchanged; only failure clears it. Other
                // statuses are ignored.
                model.sendEvent(AnalyticsEvent(extra as String, "HS_Generate_Ad_Try_Success_On_0", 0))
            } else if (status is AdFailed) {
                model.sendEvent(AnalyticsEvent(extra as String, "HS_Generate_Ad_Try_Failed_On_0", 0))
                model.setAdLoading(false)
            } else if (status is AdLoading) {
                model.setAdLoading(true)
            }
        }
        17 -> {
            val intValue = (o1 as Number).toInt()
            // The index must be within the list's bounds, or get throws. For 2 the call is
            // owner(2, list[2]).
            return (owner as Function2<Int, Any?, Any?>).invoke(intValue, (extra as List<*>)[intValue])
        }
        18 -> {
            val sample = o1 as SamplePrompt
            val model = owner as PromptGeneratorViewModel
            val prompt = sample.prompt
            // The prompt is applied asynchronously, so the image URI and the event are
            // recorded before it finishes.
            model.viewModelScope.launch(block = ApplyPromptTask(model, prompt, null))
            (extra as GlobalViewModel).updateState(imageUri = sample.imageUri)
            val event = NamedEvent("Prompt_generator__sampleimages_click", null)
            model.analytics.track(event)
        }
        19 -> {
            val info = o1 as UpdateInfo
            // Install runs only for availability 2. The context must lead to an activity, or
            // !! throws.
            if (info.availability == 2) {
                val manager = owner as UpdateManager
                val activity: Activity = ContextExtensions.findActivity(extra as Context)!!
                (manager as UpdateManagerImpl).install(info, activity)
            }
        }
        20 -> buildHeaders(o1 as PartHeadersBuilder)
        21 -> invoke(o1 as LazyListScope)
        24 -> invokeOtherKinds(o1 as String)
        25 -> {
            val item = o1 as SocialItem
            // Ordinals 0 to 3 open the first to fourth social link and record the matching
            // event; any other ordinal does nothing.
            val ordinal = EnumOrdinals.ordinalOf(item.kind)
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            ContextExtensions.openLink(owner as Context, (Settings.fourthSocialUrl.value as String))
                            (extra as DrawerViewModel).trackEvent(FourthSocialLinkClicked)
                        }
                    } else {
                        ContextExtensions.openLink(owner as Context, (Settings.thirdSocialUrl.value as String))
                        (extra as DrawerViewModel).trackEvent(ThirdSocialLinkClicked)
                    }
                } else {
                    ContextExtensions.openLink(owner as Context, (Settings.secondSocialUrl.value as String))
                    (extra as DrawerViewModel).trackEvent(SecondSocialLinkClicked)
                }
            } else {
                ContextExtensions.openLink(owner as Context, (Settings.firstSocialUrl.value as String))
                (extra as DrawerViewModel).trackEvent(FirstSocialLinkClicked)
            }
        }
        27 -> {
            // A null throwable means success and leaves the status unchanged.
            if (o1 as Throwable? != null) {
                (owner as SessionController).statusSink.post(SessionStatus.FAILED)
            }
        }
        28 -> buildHeaders(o1 as PartHeadersBuilder)
        else -> {
            // Copies the engine's TLS settings and falls back to the address host name.
            val tlsBuilder = o1 as f0_2
            val source = (owner as io.ktor.client.engine.cio.o_2).g.b
            an.y_2.d0(source.a, tlsBuilder.a)
            tlsBuilder.b = source.b
            tlsBuilder.d = source.d
            tlsBuilder.e = source.e
            val trustManager: TrustManager? = source.c
            // A null trust manager is allowed. Any non-null one must be an X509TrustManager or
            // setup fails.
            if (trustManager != null && trustManager !is X509TrustManager) {
                val s = "Failed to set [trustManager]: " + trustManager + ". Only [X509TrustManager] supported."
                throw IllegalStateException(s.toString())
            }
            tlsBuilder.c = trustManager
            // A server name copied from the engine wins; the address host name is only the
            // fallback when it is null.
            var host = tlsBuilder.e
            if (host == null) {
                host = (extra as cm.n_2).k.hostName
            }
            tlsBuilder.e = host
        }
    }
    return Unit
}

internal fun ViewActions.invoke(scope: LazyListScope) {
    when (tag) {
        14 -> {
           val buttons = owner as ButtonsState
            // The item count is read from the list size when this runs.
            scope.items(count = buttons.buttonsList.size, itemContent = composableLambdaInstance(392060243, true, ButtonRowItem(buttons, extra as Function1<Any?, Unit>)))
        }
        else -> {
            val resultImages = owner as ResultImagesState
            scope.items(count = resultImages.images.size, itemContent = composableLambdaInstance(-1591916496, true, ResultImageItem(resultImages, extra as Function1<Any?, Unit>)))
        }
    }
}

/**
 * Tag 9 stores the text before its callback runs. Every other tag, including 24, resets the
 * save flag before navigating to the route.
 */
internal fun ViewActions.invokeOtherKinds(s: String) {
    when (tag) {
        9 -> {
            (owner as InputHolder).valueState.value = s
            (extra as Function0<Unit>).invoke()
        }
        else -> {
            (owner as BatchAppState).saveButtonSuccess.value = false
            NavigationExtensions.navigateTo(extra as NavHostController, s)
        }
    }
}
