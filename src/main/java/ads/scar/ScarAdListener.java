/*
 * Adapts AdListener callbacks into calls on a handler held by holder, and picks the holder's class
 * from type in every callback. The pairing of holder and type is fixed at construction and never
 * checked there, so a mismatch surfaces as a ClassCastException only when a callback arrives. A
 * successful load also reaches the holder's optional AdLoadListener, while a failed load reaches
 * only the handler.
 */
package ads.scar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import scarads.ListenerHolder;
import scarapi.AdLoadListener;

/**
 * Forwards ad events to a {@link ScarListenerHolder} (type 0) or to a {@link ListenerHolder} (any other type).
 */
public final class ScarAdListener extends AdListener {
    /**
     * Selects the cast applied to holder: 0 for ScarListenerHolder and any other value for
     * ListenerHolder, except in onAdFailedToLoad, where only 1 is forwarded.
     */
    public final int type;
    public final Object holder;

    /**
     * Holder is stored untyped, so callers must pass the holder class that matches type, as
     * ScarListenerHolder does when it passes itself with 0.
     */
    public ScarAdListener(Object holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        int type = this.type;
        Object holder = this.holder;
        switch (type) {
            case 0:
                ((ScarListenerHolder) holder).handler.onAdClicked();
                return;
            default:
                ((ListenerHolder) holder).handler.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        int type = this.type;
        Object holder = this.holder;
        switch (type) {
            case 0:
                ((ScarListenerHolder) holder).handler.onAdClosed();
                return;
            default:
                ((ListenerHolder) holder).handler.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Types 0 and 1 forward failures. Every other value falls back to the base
        // AdListener, so its handler and load listener hear nothing of a failed load.
        switch (type) {
            case 0:
                ((ScarListenerHolder) holder).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            case 1:
                ((ListenerHolder) holder).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int type = this.type;
        Object holder = this.holder;
        switch (type) {
            case 0:
                {
                    ScarListenerHolder scarListenerHolder = (ScarListenerHolder) holder;
                    // The handler hears of the load first, then the AdLoadListener set by the last
                    // load call, if there is one; a null listener is skipped.
                    scarListenerHolder.handler.onAdLoaded();
                    AdLoadListener listener = scarListenerHolder.listener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            default:
                {
                    ListenerHolder listenerHolder = (ListenerHolder) holder;
                    listenerHolder.handler.onAdLoaded();
                    AdLoadListener listener = listenerHolder.listener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAdOpened() {
        int type = this.type;
        Object holder = this.holder;
        switch (type) {
            case 0:
                ((ScarListenerHolder) holder).handler.onAdOpened();
                return;
            default:
                ((ListenerHolder) holder).handler.onAdOpened();
                return;
        }
    }
}
