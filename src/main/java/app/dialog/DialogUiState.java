/*
 * An immutable snapshot of the dialog's radio buttons, selected item, agree and disagree flags,
 * feedback text and button state, with value equality. Updates go through the static copy, which
 * builds a new instance and takes each field from either the old state or the arguments, as a bit
 * mask selects. equals, hashCode and toString cover the same seven fields in declaration order.
 */
package app.dialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import q.d_2;

public final class DialogUiState {

  public final List<RadioButtonModel> buttonsList;
  public final RadioButtonModel selectedItem;
  public final boolean isAgree;
  public final boolean isDisagree;
  public final boolean showFeedBackTextField;
  public final String feedBackText;
  public final boolean isButtonEnable;

  public DialogUiState(
      List<RadioButtonModel> buttonsList,
      RadioButtonModel selectedItem,
      boolean isAgree,
      boolean isDisagree,
      boolean showFeedBackTextField,
      String feedBackText,
      boolean isButtonEnable) {
    // A null list, item or text throws NullPointerException here, before any field is assigned.
    Intrinsics.checkNotNullParameter(buttonsList, "buttonsList");
    Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
    Intrinsics.checkNotNullParameter(feedBackText, "feedBackText");
    this.buttonsList = buttonsList;
    this.selectedItem = selectedItem;
    this.isAgree = isAgree;
    this.isDisagree = isDisagree;
    this.showFeedBackTextField = showFeedBackTextField;
    this.feedBackText = feedBackText;
    this.isButtonEnable = isButtonEnable;
  }

  /**
   * A set mask bit keeps the old state's value and a clear bit takes the argument, with bits in
   * parameter order: 1 buttonsList, 2 selectedItem, 4 isAgree, 8 isDisagree, 16
   * showFeedBackTextField, 0x20 feedBackText, 0x40 isButtonEnable. For example, mask 0x7E keeps
   * every field except buttonsList, and mask 0 takes all seven from the arguments.
   */
  public static DialogUiState copy(
      DialogUiState state,
      List buttonsList,
      RadioButtonModel selectedItem,
      boolean isAgree,
      boolean isDisagree,
      boolean showFeedBackTextField,
      String feedBackText,
      boolean isButtonEnable,
      int mask) {
    List newButtonsList;
    if ((mask & 1) != 0) {
      newButtonsList = state.buttonsList;
    } else {
      newButtonsList = buttonsList;
    }
    RadioButtonModel newSelectedItem;
    if ((mask & 2) != 0) {
      newSelectedItem = state.selectedItem;
    } else {
      newSelectedItem = selectedItem;
    }
    boolean newIsAgree = (mask & 4) == 0 ? isAgree : state.isAgree;
    boolean newIsDisagree = (mask & 8) == 0 ? isDisagree : state.isDisagree;
    boolean newShowFeedBackTextField =
        (mask & 16) == 0 ? showFeedBackTextField : state.showFeedBackTextField;
    String newFeedBackText = (mask & 0x20) == 0 ? feedBackText : state.feedBackText;
    boolean newIsButtonEnable = (mask & 0x40) == 0 ? isButtonEnable : state.isButtonEnable;
    // With mask 0 the old state is never read otherwise, so this call is what makes a null state
    // fail with NullPointerException.
    state.getClass();
    Intrinsics.checkNotNullParameter(newButtonsList, "buttonsList");
    Intrinsics.checkNotNullParameter(newSelectedItem, "selectedItem");
    Intrinsics.checkNotNullParameter(newFeedBackText, "feedBackText");
    return new DialogUiState(
        newButtonsList,
        newSelectedItem,
        newIsAgree,
        newIsDisagree,
        newShowFeedBackTextField,
        newFeedBackText,
        newIsButtonEnable);
  }

  /**
   * Stops at the first differing field; the list and the models are compared with their own
   * equals.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DialogUiState)) {
      return false;
    }
    DialogUiState otherState = (DialogUiState) other;
    if (!Intrinsics.areEqual(this.buttonsList, otherState.buttonsList)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.selectedItem, otherState.selectedItem)) {
      return false;
    }
    if (this.isAgree != otherState.isAgree) {
      return false;
    }
    if (this.isDisagree != otherState.isDisagree) {
      return false;
    }
    if (this.showFeedBackTextField != otherState.showFeedBackTextField) {
      return false;
    }
    if (!Intrinsics.areEqual(this.feedBackText, otherState.feedBackText)) {
      return false;
    }
    return this.isButtonEnable == otherState.isButtonEnable;
  }

  /**
   * Booleans add 1 or 0 in a 31-multiplier chain. RadioButtonModel.isSelected is mutable and part
   * of its hash, so flipping it on the selected item or on a listed button changes this state's
   * hash too.
   */
  @Override
  public final int hashCode() {
    int hash = this.buttonsList.hashCode() * 31;
    hash = (this.selectedItem.hashCode() + hash) * 31;
    hash = (hash + (this.isAgree ? 1 : 0)) * 31;
    hash = (hash + (this.isDisagree ? 1 : 0)) * 31;
    hash = (hash + (this.showFeedBackTextField ? 1 : 0)) * 31;
    hash = d_2.q(this.feedBackText, hash, 31);
    return hash + (this.isButtonEnable ? 1 : 0);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("DialogUiState(buttonsList=");
    builder.append(this.buttonsList);
    builder.append(", selectedItem=");
    builder.append(this.selectedItem);
    builder.append(", isAgree=");
    builder.append(this.isAgree);
    builder.append(", isDisagree=");
    builder.append(this.isDisagree);
    builder.append(", showFeedBackTextField=");
    builder.append(this.showFeedBackTextField);
    builder.append(", feedBackText=");
    builder.append(this.feedBackText);
    builder.append(", isButtonEnable=");
    builder.append(this.isButtonEnable);
    builder.append(")");
    return builder.toString();
  }
}
