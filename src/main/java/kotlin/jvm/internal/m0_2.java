package kotlin.jvm.internal;

import app.config.ConfigState;

/**
 * Holds the process-wide ConfigState that AppComponent.provideDataStore builds on first use.
 */
public final class m0_2 {
    public static ConfigState e;

    private m0_2() {
    }
}
