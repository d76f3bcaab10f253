/*
 * Cancel listener that turns a dialog cancel into an event on the sender, named by the dialog
 * state.
 */
package analytics;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MainThreadSender callback;
    public final DialogState state;

    public DialogCancelListener(DialogState state, MainThreadSender callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // eventName is read at cancel time, so later changes to the state take effect.
        this.callback.trackEvent(this.state.eventName);
    }
}
