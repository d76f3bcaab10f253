package app.bottomsheet;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

import app.coroutines.Continuation;
import app.coroutines.CoroutineSingletons;
import app.coroutines.IntBoxing;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.Intrinsics;
import app.logging.AdDebug;
import app.logging.AppLogger;
import app.result.Unit;
import app.util.ResultKt;

/**
 * A one-shot coroutine step that sets the visible flag to false exactly when the sheet is
 * Expanded.
 */
public final class BottomSheetVisibilityLambda extends SuspendLambda implements Function2 {
    public final SheetState $bottomSheetState;
    public final MutableState<Boolean> $bottomSheetVisible$delegate;

    public BottomSheetVisibilityLambda(SheetState sheetState, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$bottomSheetState = sheetState;
        this.$bottomSheetVisible$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BottomSheetVisibilityLambda(this.$bottomSheetState, this.$bottomSheetVisible$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call copies the captured state into a new instance and runs it to completion. It
        // never suspends.
        BottomSheetVisibilityLambda bottomSheetVisibilityLambda = (BottomSheetVisibilityLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        bottomSheetVisibilityLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        AppLogger.tag("CustomBottomSheet");
        SheetState sheetState = this.$bottomSheetState;
        sheetState.getCurrentValue().name();
        ModalBottomSheetValue.HalfExpanded.name();
        AdDebug.log();
        // The check compares enum names. Expanded gives false, while PartiallyExpanded or Hidden
        // give true.
        Boolean b = IntBoxing.boxBoolean(!Intrinsics.areEqual(sheetState.getCurrentValue().name(), SheetValue.Expanded.name()));
        this.$bottomSheetVisible$delegate.setValue(b);
        return Unit.INSTANCE;
    }
}
