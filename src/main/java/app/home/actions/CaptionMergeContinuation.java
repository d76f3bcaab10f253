/*
 * Merges a received list of saved StyleStatus records into the styles held in the UI state. For
 * every style it takes the first status with the same id and name, copies the style with that
 * status's enabled flag and timestamp, and stores the rebuilt list through setStylesList. A style
 * with no match becomes disabled with timestamp 0, so an empty status list disables all styles.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import c6.StyleStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.Style;

public final class CaptionMergeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public Object existingItems;

    public CaptionMergeContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CaptionMergeContinuation zc2 = (CaptionMergeContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        zc2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CaptionMergeContinuation captionMergeContinuation = new CaptionMergeContinuation(this.viewModel, continuation);
        // The received status list is kept in existingItems for invokeSuspend; invoke always goes
        // through create first, so the field is set before the body reads it.
        captionMergeContinuation.existingItems = obj;
        return captionMergeContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List list = (List) this.existingItems;
        SharedViewModel sharedViewModel = this.viewModel;
        Iterable stylesList = (Iterable) ((SharedUiState) sharedViewModel.uiState.getValue()).stylesList;
        // Presized to the style count when stylesList is a Collection, otherwise to 10.
        ArrayList createListBuilder = new ArrayList(CollectionsKt.collectionSizeOrDefault(stylesList, 10));
        Iterator styleIterator = stylesList.iterator();
        while (styleIterator.hasNext()) {
            Style style = (Style) styleIterator.next();
            Iterable existingList = list;
            // The status list is scanned again for each style, so the cost is styles times
            // statuses; with duplicate matches the first one wins.
            Iterator it = existingList.iterator();
            // Find the saved status that matches this style by id and name.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                StyleStatus styleStatus = (StyleStatus) obj;
                if (styleStatus.styleId == style.id && Intrinsics.areEqual(styleStatus.styleName, style.name)) break;
            }
            StyleStatus matchedStatus = (StyleStatus) obj;
            // Example: style 4 named Neon with status (4, Neon, enabled, 1200) comes out enabled
            // with timestamp 1200; a status (4, Noir) would not match and it stays disabled at 0.
            createListBuilder.add(Style.copy$default(style, matchedStatus != null ? matchedStatus.enabled : false, matchedStatus != null ? matchedStatus.timestamp : 0L, 255));
        }
        com.facebook.appevents.h_2.setStylesList(sharedViewModel, CollectionsKt.toMutableList(createListBuilder));
        return Unit.INSTANCE;
    }
}
