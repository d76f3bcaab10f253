/*
 * Immutable state for a selection counter: how many media items are selected, the limit, and
 * whether the counter turns green. Equality compares all three fields, and hashCode folds them in
 * the same order.
 */
package app.gallery.batch;

import unnamed.ComposeHelpers;

public final class LorbeRioUiState {
    public final boolean turnCounterGreen;
    public final int selectedMediaSize;
    public final long selectionLimit;

    /**
     * Parameter order (size, flag, limit) differs from the field declaration order, so callers
     * must not pass them positionally by field order.
     */
    public LorbeRioUiState(int selectedMediaSize, boolean turnCounterGreen, long selectionLimit) {
        this.turnCounterGreen = turnCounterGreen;
        this.selectedMediaSize = selectedMediaSize;
        this.selectionLimit = selectionLimit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LorbeRioUiState)) {
            return false;
        }
        LorbeRioUiState other = (LorbeRioUiState) o;
        if (turnCounterGreen != other.turnCounterGreen) {
            return false;
        }
        if (selectedMediaSize != other.selectedMediaSize) {
            return false;
        }
        return selectionLimit == other.selectionLimit;
    }

    @Override
    public final int hashCode() {
        int green = turnCounterGreen ? 1 : 0;
        int result = (green * 31 + selectedMediaSize) * 31;
        long limit = selectionLimit;
        // The long is folded to an int by XORing its high and low halves; e.g. flag true, size 3,
        // limit 2^32+5 gives (31+3)*31 = 1054 plus (1^5) = 4, so 1058.
        return result + (int) (limit ^ limit >>> 32);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.finish(new StringBuilder("LorbeRioUiState(turnCounterGreen=").append(turnCounterGreen)
                .append(", selectedMediaSize=").append(selectedMediaSize).append(", selectionLimit="), selectionLimit, ")");
    }
}
