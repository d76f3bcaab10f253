/*
 * Carries the dialog state and sender alongside its superclass; defines no behaviour of its own.
 */
package analytics;

public final class DialogPresenter extends com.bumptech.glide.e_2 {
    public final MainThreadSender callback;
    public final DialogState state;

    public DialogPresenter(DialogState state, MainThreadSender callback) {
        super();
        this.state = state;
        this.callback = callback;
    }
}
