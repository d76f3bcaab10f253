/*
 * A dialog button listener that runs the owning ProgressActivity's back action and then cancels
 * the dialog, whichever button was pressed.
 */
package app.mirevel;

import android.content.DialogInterface;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

  public final ProgressActivity owner;

  public ErrorDialogClickListener(ProgressActivity progressActivity) {
    this.owner = progressActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    this.owner.onBackAction();
    dialogInterface.cancel();
  }
}
