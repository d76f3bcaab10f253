/*
 * DisposableEffectResult whose dispose is a no-op, for effects without cleanup.
 */
package app.theme;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposableEffectResult implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
