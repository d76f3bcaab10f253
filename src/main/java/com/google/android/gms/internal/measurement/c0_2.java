package com.google.android.gms.internal.measurement;

/**
 * A pair that the program passes around as one value; each caller knows what its two parts hold
 * (for example AppComponent.provideRemoteRepository: d the ApiSession, e the AppPreferences).
 */
public final class c0_2 {
    public final Object d;
    public final Object e;

    public c0_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
