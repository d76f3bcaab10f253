/*
 * Download result for a failure, carrying a fixed error message.
 */
package download.state;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;

public final class DownloadFailed extends DownloadResult {
    /**
     * The message is a final field set to the same literal in every instance, so equals treats any
     * two DownloadFailed objects as equal and all of them share one hash code.
     */
    public final String error = "Download Failed!";

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DownloadFailed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, ((DownloadFailed) object).error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadFailed(error=");
        return ComposeHelpers.finish(sb, this.error, ")");
    }
}
