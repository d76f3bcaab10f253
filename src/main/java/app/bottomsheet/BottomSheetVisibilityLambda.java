/*
 * Coroutine body that copies the sheet's position into a Boolean state holder. It sets the flag to
 * false when the sheet's current value is Expanded and to true for any other value. create builds
 * a fresh instance that carries the two captured objects, invoke runs that instance's
 * invokeSuspend at once, and every run returns Unit.
 */
package app.bottomsheet;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.logging.AdDebug;
import app.logging.AppLogger;
import kotlin.Unit;
import kotlin.ResultKt;

public final class BottomSheetVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its current value is read again each time the body runs, not cached at construction.
     */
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
        // Each invocation works on a new instance, so separate runs share only the two captured
        // references.
        BottomSheetVisibilityLambda bottomSheetVisibilityLambda = (BottomSheetVisibilityLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        bottomSheetVisibilityLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AppLogger.tag("CustomBottomSheet");
        SheetState sheetState = this.$bottomSheetState;
        sheetState.getCurrentValue().name();
        ModalBottomSheetValue.HalfExpanded.name();
        AdDebug.log();
        // Values are compared by enum name, so a sheet at PartiallyExpanded or Hidden yields true
        // and only Expanded yields false.
        Boolean b = Boxing.boxBoolean(!Intrinsics.areEqual(sheetState.getCurrentValue().name(), SheetValue.Expanded.name()));
        this.$bottomSheetVisible$delegate.setValue(b);
        return Unit.INSTANCE;
    }
}
