/*
 * Value holding a full and a partial text result, both non-null and compared and hashed by value.
 * The no-argument constructor delegates with empty text for both.
 */
package speech.result;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechToTextResult {

    public final String fullResult;

    public final String partialResult;

    public SpeechToTextResult() {
        this("", "");
    }

    public SpeechToTextResult(String fullResult, String partialResult) {
        Intrinsics.checkNotNullParameter(fullResult, "fullResult");
        Intrinsics.checkNotNullParameter(partialResult, "partialResult");
        this.fullResult = fullResult;
        this.partialResult = partialResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechToTextResult)) {
            return false;
        }
        SpeechToTextResult speechToTextResult = (SpeechToTextResult) obj;
        return Intrinsics.areEqual(this.fullResult, speechToTextResult.fullResult) && Intrinsics.areEqual(this.partialResult, speechToTextResult.partialResult);
    }

    @Override
    public final int hashCode() {
        // For example, fullResult "a" (hash 97) and partialResult "b" (hash 98) give 97*31+98 =
        // 3105.
        return (this.fullResult.hashCode() * 31) + this.partialResult.hashCode();
    }

    @Override
    public final String toString() {
        return "SpeechToTextResult(fullResult=" + this.fullResult + ", partialResult=" + this.partialResult + ")";
    }
}
