/*
 * Describes one radio option by id, label text and a selected flag, with equality over all three
 * fields. The no-arg constructor gives id 0, empty text and not selected.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import q.d_2;

public final class RadioButtonModel {

  public final int id;
  public final String text;
  /**
   * This is the only mutable field. Because equals and hashCode read it, changing it on a model
   * held in a hashed collection makes that model unfindable there.
   */
  public boolean isSelected;

  public RadioButtonModel() {
    this(0, "", false);
  }

  public RadioButtonModel(int id, String text, boolean isSelected) {
    Intrinsics.checkNotNullParameter(text, "text");
    this.id = id;
    this.text = text;
    this.isSelected = isSelected;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RadioButtonModel)) {
      return false;
    }
    RadioButtonModel otherModel = (RadioButtonModel) other;
    if (this.id != otherModel.id) {
      return false;
    }
    if (!Intrinsics.areEqual(this.text, otherModel.text)) {
      return false;
    }
    return this.isSelected == otherModel.isSelected;
  }

  @Override
  public final int hashCode() {
    int hash = this.id * 31;
    hash = d_2.q(this.text, hash, 31);
    return hash + (this.isSelected ? 1 : 0);
  }

  @Override
  public final String toString() {
    boolean selected = this.isSelected;
    StringBuilder builder = new StringBuilder("RadioButtonModel(id=");
    builder.append(this.id);
    builder.append(", text=");
    builder.append(this.text);
    builder.append(", isSelected=");
    builder.append(selected);
    builder.append(")");
    return builder.toString();
  }
}
