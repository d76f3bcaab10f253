/*
 * Home event that carries a new remix strength as a float and compares it bit by bit.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class RemixStrengthUpdated extends HomeEvent {
  public final float updatedStrength;

  public RemixStrengthUpdated(float updatedStrength) {
    this.updatedStrength = updatedStrength;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RemixStrengthUpdated)) return false;
    RemixStrengthUpdated that = (RemixStrengthUpdated) o;
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    // floatToIntBits in hashCode keeps the hash consistent with that equality.
    return Float.compare(updatedStrength, that.updatedStrength) == 0;
  }

  @Override
  public int hashCode() {
    return Float.floatToIntBits(updatedStrength);
  }

  @Override
  public String toString() {
    return "RemixStrengthUpdated(updatedStrength=" + updatedStrength + ")";
  }
}
