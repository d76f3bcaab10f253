/*
 * Runnable that removes the view in the container's field a.e, passes the stored event name and
 * data to a.a, and then clears a. A second run finds a null and throws NullPointerException on its
 * first line.
 */
package app.adview.tasks;

import com.ironsource.sdk.c.a_2;

public final class ViewCleanupTask implements Runnable {
    public final String eventData;
    public final String eventName;
    public final a_2 adView;

    public ViewCleanupTask(a_2 adViewContainer, String str, String str2) {
        this.adView = adViewContainer;
        this.eventName = str;
        this.eventData = str2;
    }

    @Override
    public final void run() {
        // Detach the current child view, notify it and drop the reference
        this.adView.removeView(this.adView.a.e);
        this.adView.a.a(this.eventName, this.eventData);
        this.adView.a = null;
    }
}
