/*
 * Adapts one of three ad-display holders to a common set of calls, choosing the behaviour by an
 * integer type code. Type 0 wraps a video player state, type 1 an ad web view, and any other code
 * a web view activity. Every method switches on that code and casts the stored target to match.
 * Only type 0 supports volume reporting and pausing; the other types return null or false.
 */
package app.mirevel;

import android.webkit.WebView;
import android.widget.VideoView;

import app.tracking.TrackingFlags;

import com.tapjoy.TJWebViewActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AdUnitDelegate extends com.bumptech.glide.c_2 {

    public final int type;

    public final Object target;

    /**
     * The caller must pass a target whose class matches the type code, or the casts in the methods
     * throw ClassCastException.
     */
    public AdUnitDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes the type at 2, which each switch handles in its default branch.
     */
    public AdUnitDelegate(TJWebViewActivity activity) {
        this.type = 2;
        this.target = activity;
    }

    @Override
    public final Map k() {
        switch (this.type) {
            case 0:
                VideoPlayerState videoPlayerState = (VideoPlayerState) this.target;
                // the reported volume always comes out as NaN
                String format = String.format(Locale.ENGLISH, "%.2f", Float.valueOf(0f / 0f));
                boolean z = videoPlayerState.muted;
                com.facebook.appevents.h_2.d(3, "TJAdUnit", "getVolumeArgs: volume=" + format + "; isMuted=" + z);
                // Holds currentVolume as the formatted string and isMuted as a Boolean; types
                // other than 0 return null rather than an empty map.
                HashMap hashMap = new HashMap();
                hashMap.put("currentVolume", format);
                hashMap.put("isMuted", Boolean.valueOf(z));
                return hashMap;
            default:
                return null;
        }
    }

    public final WebView getWebView() {
        switch (this.type) {
            case 0:
                return ((VideoPlayerState) this.target).webView;
            case 1:
                return (AdWebView) this.target;
            default:
                // Any type other than 0 or 1 lands here and reads the activity's web view field.
                return ((TJWebViewActivity) this.target).h;
        }
    }

    public final boolean pauseVideo() {
        switch (this.type) {
            case 0:
                VideoPlayerState videoPlayerState = (VideoPlayerState) this.target;
                videoPlayerState.verifyState();
                VideoView videoView = videoPlayerState.videoView;
                // Pausing happens only when a view exists and is playing. Otherwise the method
                // returns false and fires no event, so a second call on an already paused video
                // returns false.
                if (videoView != null && videoView.isPlaying()) {
                    if (TrackingFlags.enabled) {
                        videoPlayerState.eventTracker.track("pause", null);
                    }
                    videoPlayerState.videoView.pause();
                    // The position is read after pausing, so the stored value and the event's
                    // currentTime match where playback stopped; for example, a pause at 12500 ms
                    // reports currentTime 12500.
                    videoPlayerState.videoPosition = videoPlayerState.videoView.getCurrentPosition();
                    com.facebook.appevents.h_2.d(4, "TJAdUnit", "Video paused at: " + videoPlayerState.videoPosition);
                    VideoEventSink videoEventSink = videoPlayerState.videoEventSink;
                    int i = videoPlayerState.videoPosition;
                    HashMap hashMap = new HashMap();
                    hashMap.put("videoEventName", "videoPause");
                    hashMap.put("currentTime", Integer.valueOf(i));
                    videoEventSink.fireEvent("videoEvent", hashMap);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
