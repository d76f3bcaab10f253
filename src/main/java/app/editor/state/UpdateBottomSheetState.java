/*
 * Editor action that carries a complete EditBottomSheetState snapshot, which must be non-null.
 * Equality and hashing reuse that state's field-by-field equals and hashCode.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateBottomSheetState extends app.editor.state.EditorAction {
    public final EditBottomSheetState editSheetState;

    public UpdateBottomSheetState(EditBottomSheetState editSheetState) {
        Intrinsics.checkNotNullParameter(editSheetState, "editSheetState");
        this.editSheetState = editSheetState;
    }

    public final int hashCode() {
        // Two updates with equal snapshots compare equal even when they are separate instances,
        // because EditBottomSheetState compares all of its fields.
        return this.editSheetState.hashCode();
    }

    public final String toString() {
        return "UpdateBottomSheetState(editSheetState=" + this.editSheetState + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBottomSheetState)) {
            return false;
        }
        return Intrinsics.areEqual(this.editSheetState, ((UpdateBottomSheetState) obj).editSheetState);
    }
}
