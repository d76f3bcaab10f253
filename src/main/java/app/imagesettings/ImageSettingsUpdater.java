/*
 * Coroutine body that takes a format string and updates the items in the view model's shared UI
 * state. create stores the string in L$0 on a new instance. invoke runs invokeSuspend on that
 * instance at once and returns Unit. invokeSuspend rebuilds every item with its last boolean set
 * to whether its type's extension equals the format, then writes the new list into the state flow.
 */
package app.imagesettings;

import kotlin.collections.CollectionsKt;

import com.valrebex.home.screens.imagesettings.ImageSettingViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import v2.ImageItem;

public final class ImageSettingsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageSettingViewModel $viewModel;
    public Object L$0;

    public ImageSettingsUpdater(ImageSettingViewModel imageSettingViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = imageSettingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageSettingsUpdater imageSettingsUpdater = new ImageSettingsUpdater(this.$viewModel, continuation);
        imageSettingsUpdater.L$0 = obj;
        return imageSettingsUpdater;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        ImageSettingsUpdater imageSettingsUpdater = (ImageSettingsUpdater) create((String) str, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        imageSettingsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        // Fall back to PNG when WebP is not enabled
        if (Intrinsics.areEqual(str, "webp") && !this.$viewModel.imageSettings.isPremium()) {
            str = "png";
        }
        // The items come from the state value at this moment. The update below takes only the
        // flags from whatever state is current when it runs.
        List<ImageItem> list = ((ImageSettingsUiState) this.$viewModel.mutableUiState.getValue()).items;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ImageItem imageItem : list) {
            // Every other field is carried over unchanged. For example, with str "png" only items
            // whose type extension is "png" get true and all others get false.
            arrayList.add(imageItem.copy(imageItem.getName(), imageItem.getIcon(), imageItem.getType(), imageItem.getDescription(), imageItem.isPremium(), Intrinsics.areEqual(str, imageItem.getType().getExtension())));
        }
        mutableStateFlow = this.$viewModel.mutableUiState;
        // This is a compareAndSet retry loop. If another writer changes the state between getValue
        // and compareAndSet, the copy is rebuilt from the newer value. Mask 6 keeps that value's
        // two flags and replaces only the items.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ImageSettingsUiState.copy$default((ImageSettingsUiState) value, arrayList, false, false, 6)));
        return Unit.INSTANCE;
    }
}
