/*
 * Coroutine body that handles one ResultScreenEvent, acting on the shared and result view models,
 * on Compose prompt state, and on the navigate and onBack callbacks. create copies every captured
 * reference into a fresh instance and stores the event. invokeSuspend then walks an instanceof
 * chain where the first matching type wins and unknown types do nothing. StartGeneratingMore,
 * EnhanceImageAction and GenerateOnEditedPromptAction first write a rewardPlacement string.
 * Navigation events build routes chosen by the specification subclass, while removal and selection
 * events change the shared images list and launch follow-up coroutines in the view model's scope.
 */
package app.result.screen;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModelKt;

import app.editor.state.EditBottomSheetState;
import app.home.actions.EmitImageChangeKt;
import app.home.actions.EmitRefreshSignal;
import app.home.actions.EmitResetImageKt;
import app.home.actions.HandleDrasaRia;
import app.home.actions.LoadImageInBackground;
import app.home.components.ItemPosition;
import app.image.util.ContextUtils;
import app.model.ImagesCollection;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;
import com.valrebex.home.screens.result_screen.ResultViewModel;
import kotlin.jvm.functions.Function2;
import v3.ResultSpecification;
import events.NavigateEvent;
import media.GenerationStage;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class ResultEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ResultScreenEvent assigned by create; it is null on an instance made only by the
     * constructor.
     */
    public Object event;
    public final SharedViewModel sharedViewModel;
    public final ResultSpecification specification;
    /**
     * promptState, negativePromptState and strengthState are read only for
     * GenerateWithPromptAction, at the moment that event is handled.
     */
    public final MutableState promptState;
    public final MutableState negativePromptState;
    public final MutableFloatState strengthState;
    public final ResultViewModel resultViewModel;
    /**
     * navigate receives a NavigateEvent wrapping a route string; onBack is called only for
     * NavigateBackAction.
     */
    public final kotlin.jvm.functions.Function1 navigate;
    public final kotlin.jvm.functions.Function0 onBack;

    public ResultEventHandler(SharedViewModel sharedViewModel, ResultSpecification resultSpecification, MutableState mutableState, MutableState mutableState2, MutableFloatState mutableFloatState, ResultViewModel resultViewModel, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.sharedViewModel = sharedViewModel;
        this.specification = resultSpecification;
        this.promptState = mutableState;
        this.negativePromptState = mutableState2;
        this.strengthState = mutableFloatState;
        this.resultViewModel = resultViewModel;
        this.navigate = function1;
        this.onBack = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        ResultEventHandler handler = new ResultEventHandler(this.sharedViewModel, this.specification, this.promptState, this.negativePromptState, this.strengthState, this.resultViewModel, this.navigate, this.onBack, continuation2);
        handler.event = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to ResultScreenEvent makes any other argument fail with ClassCastException
        // before dispatch.
        return ((ResultEventHandler) create((ResultScreenEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The try lets the checked exception declared by URLEncoder.encode leave this override,
        // which declares none. The catch adds no handling of its own.
        try {
            String route4;
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            kotlin.ResultKt.throwOnFailure(obj);
            ResultScreenEvent resultScreenEvent = (ResultScreenEvent) this.event;
            if (resultScreenEvent instanceof StartGeneratingMore) {
                this.sharedViewModel.getClass();
                // Each of the three reward-bearing events writes its own placement string to this
                // field, overwriting whatever an earlier event left there.
                this.sharedViewModel.rewardPlacement = "placement_generate_more_reward";

                // getOrNull gives null when the selected collection index is past the end of
                // images. The next line then passes null as the unclip path instead of throwing.
                ImagesCollection imagesCollection = (ImagesCollection) kotlin.collections.CollectionsKt.getOrNull(this.sharedViewModel.images, com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel).getCollectionIndex());
                com.facebook.appevents.h_2.setUnclipImagePath(this.sharedViewModel, imagesCollection != null ? imagesCollection.unclipImagePath : null);
                ItemPosition itemPosition = com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel);
                boolean showAd = ((StartGeneratingMore) resultScreenEvent).showAd;
                // Passes false and the selected collection index. GenerateOnEditedPromptAction
                // instead passes true and index 0.
                this.sharedViewModel.startGeneration(this.specification, false, itemPosition.getCollectionIndex(), showAd);
            } else if (resultScreenEvent instanceof GenerateAction) {
                // The edit sheet is hidden before updateImage. The three nulls fill the slots that
                // GenerateWithPromptAction fills from prompt state.
                this.resultViewModel.onEvent(new app.editor.state.ChangeEditSheetVisibility(false));
                this.sharedViewModel.updateImage(com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel), null, null, null);
            } else if (resultScreenEvent instanceof GenerateWithPromptAction) {
                this.resultViewModel.onEvent(new app.editor.state.ChangeEditSheetVisibility(false));
                // Strength is boxed so it fits the same object slot that GenerateAction fills with
                // null.
                this.sharedViewModel.updateImage(com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel), (String) this.promptState.getValue(), (String) this.negativePromptState.getValue(), kotlin.coroutines.jvm.internal.Boxing.boxFloat(this.strengthState.getFloatValue()));
            } else if (resultScreenEvent instanceof EnhanceImageAction) {
                this.sharedViewModel.getClass();
                this.sharedViewModel.rewardPlacement = "placement_enhance_reward";

                // Both branches start the same remix job and replace generationJob with it. Only the
                // offline case with showAd true also hides the sheet.
                if (!this.resultViewModel.getNetworkManager().isPremium() && ((EnhanceImageAction) resultScreenEvent).showAd) {
                    ItemPosition itemPosition = com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel);
                    // launch returns the Job straight away, and setGenerationJob stores it whether
                    // or not the job has started running.
                    this.sharedViewModel.setGenerationJob(kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleDrasaRia(this.sharedViewModel, itemPosition)));
                    this.resultViewModel.onEvent(new app.editor.state.ChangeEditSheetVisibility(false));
                } else {
                    ItemPosition itemPosition = com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel);
                    this.sharedViewModel.setGenerationJob(kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleDrasaRia(this.sharedViewModel, itemPosition)));
                }
            } else if (resultScreenEvent instanceof GenerateOnEditedPromptAction) {
                this.sharedViewModel.getClass();
                this.sharedViewModel.rewardPlacement = "placement_regenerate_after_edit_reward";

                this.sharedViewModel.startGeneration(this.specification, true, 0, ((GenerateOnEditedPromptAction) resultScreenEvent).showAd);
            } else if (resultScreenEvent instanceof NavigateToSaveScreen) {
                // Only these three specification types get a save route; any other
                // ResultSpecification makes this event do nothing. alreadySaved is appended by
                // string concatenation, so a value of true gives Saved/true.
                if (this.specification instanceof TextGenerationSpecification) {
                    String definedRoute4 = "Saved/" + ((NavigateToSaveScreen) resultScreenEvent).alreadySaved;
                    route4 = definedRoute4;
                    this.navigate.invoke(new NavigateEvent(route4));
                } else if (this.specification instanceof ResultDefaults) {
                    String definedRoute3 = "Image_Remix_Saved/" + ((NavigateToSaveScreen) resultScreenEvent).alreadySaved;
                    route4 = definedRoute3;
                    this.navigate.invoke(new NavigateEvent(route4));
                } else if (this.specification instanceof FenbeTixSpecification) {
                    String definedRoute2 = "In_Painting_Saved/" + ((NavigateToSaveScreen) resultScreenEvent).alreadySaved;
                    route4 = definedRoute2;
                    this.navigate.invoke(new NavigateEvent(route4));
                }
            } else if (resultScreenEvent instanceof SelectStyle) {
                // The style id is only stored; no generation starts here.
                com.facebook.appevents.h_2.setSelectedStyleId(this.sharedViewModel, ((SelectStyle) resultScreenEvent).styleId);
            } else if (resultScreenEvent instanceof DismissFeedbackEvent) {
                // selectedMode comes from the EditBottomSheetState current when the event is
                // handled.
                route4 = "Image_Remix_SelectMode?comingFrom=Results&selectedMode=" + ((EditBottomSheetState) this.resultViewModel.getSelectedImage().getValue()).selectedMode;
                this.navigate.invoke(new NavigateEvent(route4));
            } else if (resultScreenEvent instanceof OpenFullScreenPreviewAction) {
                // Both indices become path segments. Selecting collection 2, image 1 under
                // TextGenerationSpecification yields Full_Screen_Image_Preview/2/1. Other
                // specification types produce no navigation.
                if (this.specification instanceof TextGenerationSpecification) {
                    String definedRoute1 = "Full_Screen_Image_Preview/" + com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel).getCollectionIndex() + "/" + com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel).getImageIndex();
                    route4 = definedRoute1;
                    this.navigate.invoke(new NavigateEvent(route4));
                } else if (this.specification instanceof ResultDefaults) {
                    String definedRoute = "Image_Remix_Full_Screen_Image_Preview/" + com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel).getCollectionIndex() + "/" + com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel).getImageIndex();
                    route4 = definedRoute;
                    this.navigate.invoke(new NavigateEvent(route4));
                } else if (this.specification instanceof FenbeTixSpecification) {
                    String definedRoute = "In_Painting_Full_Screen_Image_Preview/" + com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel).getCollectionIndex() + "/" + com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel).getImageIndex();
                    route4 = definedRoute;
                    this.navigate.invoke(new NavigateEvent(route4));
                }
            } else if (resultScreenEvent instanceof OpenRemixGalleryAction) {
                route4 = "MelbeRaGallery/photo lab gallery/Image_Remix_Results";
                this.navigate.invoke(new NavigateEvent(route4));
            } else if (resultScreenEvent instanceof OpenFenbeTixGalleryAction) {
                route4 = "MelbeRaGallery/photo lab gallery/In_Painting_Results";
                this.navigate.invoke(new NavigateEvent(route4));
            } else if (resultScreenEvent instanceof OpenCropAction) {
                String remixImagePath = ((EditBottomSheetState) this.resultViewModel.getSelectedImage().getValue()).remixImagePath;
                // Throws NullPointerException when no remix image path is set, so crop navigation
                // requires a selected remix image.
                kotlin.jvm.internal.Intrinsics.checkNotNull(remixImagePath);
                // The path passes through ContextUtils.urlEncode and then URLEncoder.encode with
                // UTF-8 before it is placed as one route segment.
                route4 = "MelbeRaCrop/" + URLEncoder.encode(ContextUtils.urlEncode(remixImagePath), StandardCharsets.UTF_8.displayName().toString()) + "/Image_Remix_Results";
                this.navigate.invoke(new NavigateEvent(route4));
            } else if (resultScreenEvent instanceof DismissErrorEvent) {
                // Both the remix image path and the mask path must be non-null. The image path is
                // encoded once for the path, and the mask path becomes the maskPath query value.
                String remixImagePath = ((EditBottomSheetState) this.resultViewModel.getSelectedImage().getValue()).remixImagePath;
                kotlin.jvm.internal.Intrinsics.checkNotNull(remixImagePath);
                String encodedImagePath = ContextUtils.urlEncode(remixImagePath);
                String maskPath = ((EditBottomSheetState) this.resultViewModel.getSelectedImage().getValue()).fenbeTixMaskPath;
                kotlin.jvm.internal.Intrinsics.checkNotNull(maskPath);
                String str = "MelbeRaMasking/" + encodedImagePath + "/In_Painting_Results?maskPath=" + ContextUtils.urlEncode(maskPath);
                this.navigate.invoke(new NavigateEvent(str));
            } else if (resultScreenEvent instanceof ClearEditsAction) {
                this.sharedViewModel.getClass();
                com.facebook.appevents.h_2.setMelbeRaMaskBitmap(this.sharedViewModel, null);
                com.facebook.appevents.h_2.setMelbeRaImageBitmap(this.sharedViewModel, null);
                com.facebook.appevents.h_2.setMelbeRaImagePath(this.sharedViewModel, "");
                com.facebook.appevents.h_2.setMelbeRaMaskPath(this.sharedViewModel, "");
                com.facebook.appevents.h_2.setMelbeRaBaseDrasaRiaPath(this.sharedViewModel, "");
            } else if (resultScreenEvent instanceof NavigateBackAction) {
                this.onBack.invoke();
            } else if (resultScreenEvent instanceof NavigateAction) {
                // This event only resets the error stage; it calls neither navigate nor onBack.
                com.facebook.appevents.h_2.setError(this.sharedViewModel, GenerationStage.INITIAL);
            } else if (resultScreenEvent instanceof DismissShareEvent) {
                // Removes the current image (or its whole collection when it is the last one) and moves the selection back.
                ItemPosition itemPosition = com.bumptech.glide.e_2.selectedPosition(this.sharedViewModel);
                SnapshotStateList collections = this.sharedViewModel.images;
                int collectionIndex = itemPosition.getCollectionIndex();
                // A collection with one image is removed whole. Removing collection 0 gives
                // backItem at collection 0, and removing collection 3 gives backItem at collection
                // 2, image 0. emitResetImage then runs with backItem in the view model scope.
                if (((ImagesCollection) collections.get(collectionIndex)).generatedImagesList.size() == 1) {
                    collections.remove(collectionIndex);
                    ItemPosition backItem;
                    if (collectionIndex == 0) {
                        backItem = new ItemPosition(0, 0, 0, 4);
                    } else {
                        collectionIndex--;
                        backItem = new ItemPosition(collectionIndex, 0, 0, 4);
                    }
                    // Java lambdas may capture only effectively final locals, so the reassigned
                    // indices reach the launched code through backItem.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EmitResetImageKt.emitResetImage(this.sharedViewModel, backItem, (kotlin.coroutines.Continuation) continuation));
                } else {
                    SnapshotStateList generatedImagesList = ((ImagesCollection) collections.get(collectionIndex)).generatedImagesList;
                    int imageIndex = itemPosition.getImageIndex();
                    // Otherwise only the image is removed. Removing image 2 gives backItem at
                    // image 1. Removing image 0 keeps backItem at image 0 and also launches
                    // emitImageChange with the original position.
                    generatedImagesList.remove(imageIndex);
                    ItemPosition backItem;
                    if (imageIndex == 0) {
                        backItem = new ItemPosition(collectionIndex, 0, 0, 4);
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EmitImageChangeKt.emitImageChange(this.sharedViewModel, itemPosition, (kotlin.coroutines.Continuation) continuation));
                    } else {
                        imageIndex--;
                        backItem = new ItemPosition(collectionIndex, imageIndex, 0, 4);
                    }
                    // LoadImageInBackground is launched for backItem in both image-removal cases.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadImageInBackground(this.sharedViewModel, backItem).invoke((kotlin.coroutines.Continuation) continuation));
                }
            } else if (resultScreenEvent instanceof DismissAdAction) {
                com.facebook.appevents.h_2.setPromptError(this.sharedViewModel, false);
            } else if (resultScreenEvent instanceof SelectImage) {
                this.sharedViewModel.selectImage(((SelectImage) resultScreenEvent).selectedImage);
            } else if (resultScreenEvent instanceof SelectCollection) {
                // The index is stored before EmitRefreshSignal is launched, so the launched work
                // starts after the new value is in place.
                int index = ((SelectCollection) resultScreenEvent).selectedCollection;
                this.sharedViewModel.getClass();
                com.facebook.appevents.h_2.setSelectedCollectionIndex(this.sharedViewModel, index);
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new EmitRefreshSignal(this.sharedViewModel).invoke((kotlin.coroutines.Continuation) continuation));
            }
            // Every branch, and any unmatched event, ends here with Unit; the body has no
            // suspension point.
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones from URLEncoder, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown unchanged. The
        // declared RuntimeException is never returned; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
