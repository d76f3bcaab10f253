package app.ui.dialogs;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import ln.Function2;

public final class ResetOffsetEffect extends fn.l_2 implements Function2 {
    public final MutableState offsetState;
    public final MutableState progressState;

    /**
     * The first state is progress and the second is offset, and create passes them back in that
     * same order.
     */
    public ResetOffsetEffect( MutableState state, MutableState state2, dn.d_2 continuation) {
        this.progressState = state;
        this.offsetState = state2;
        super(2, continuation);
    }

    @Override
    public final dn.d_2 create(Object value, dn.d_2 continuation) {
        return new ResetOffsetEffect(this.progressState, this.offsetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh copy and returns the unit value, because the body never
        // suspends.
        ResetOffsetEffect effect = (ResetOffsetEffect) create((bq.k0_2) scope, (dn.d_2) continuation);
        zm.z_2 unit = zm.z_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        en.b_2.c();
        kd.b_2.O(object);
        // Once the progress is complete, the offset goes back to zero.
        if (((Number) this.progressState.getValue()).floatValue() == 1.0f) {
            // The comparison is exact, so a progress of 0.999f leaves the offset as it is.
            this.offsetState.setValue(Offset.box_impl(Offset.Companion.getZero_F1C5BW0()));
        }
        return zm.z_2.a;
    }
}
