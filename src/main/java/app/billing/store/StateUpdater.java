/*
 * One FlowCollector that serves three targets, chosen by kind. Kind 0 syncs a PurchaseStore's
 * Boolean preference, kind 1 sets a Compose MutableState, and any other kind forwards applied
 * masks to a Function1. Every branch returns Unit without suspending.
 */
package app.billing.store;

import androidx.compose.runtime.MutableState;

import app.melbera.masking.MaskApplied;
import app.melbera.masking.MaskingEvent;
import app.prefs.BooleanPreference;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.jvm.functions.Function1;

import mask.MaskRequest;

import kotlin.Unit;

public final class StateUpdater implements FlowCollector {
    /**
     * Must match the target's type: kind 0 needs a PurchaseStore, kind 1 a MutableState and any
     * other kind a Function1, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public StateUpdater(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException for a null value and ClassCastException for
                // a value that is not a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PurchaseStore purchaseStore = (PurchaseStore) owner;
                // Writes only on change. Emitting true while true is stored does nothing, but
                // emitting true over a stored false writes true.
                if (booleanValue != ((Boolean) purchaseStore.preferences.readDefault()).booleanValue()) {
                    BooleanPreference booleanPreference = purchaseStore.preferences;
                    booleanPreference.write(Boxing.boxBoolean(booleanValue));
                }
                return unit;
            case 1:
                ((MutableState) owner).setValue(obj);
                return unit;
            // Any kind other than 0 or 1 expects a MaskingEvent; results other than MaskApplied are
            // ignored.
            default:
                MaskingEvent maskResult = (MaskingEvent) obj;
                if (maskResult instanceof MaskApplied) {
                    ((Function1) owner).invoke(new MaskRequest(((MaskApplied) maskResult).imagePath, ((MaskApplied) maskResult).maskPath));
                }
                return unit;
        }
    }
}
