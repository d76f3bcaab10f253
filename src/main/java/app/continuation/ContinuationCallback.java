package app.continuation;

import analytics.SdkUtils;
import app.errors.ResultException;
import java.util.ArrayList;
import u3.e_2;
import u3.j_2;
import u3.p_2;

/**
 * Resumes a suspended call with the outcome of a result callback, or with a failure wrapping the result.
 */
public final class ContinuationCallback implements p_2, e_2 {

    public final kotlin.coroutines.Continuation continuation;

    public ContinuationCallback(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * On success this resumes with Unit rather than a value; b and c resume with Boolean.TRUE
     * and with the list.
     */
    public void a(j_2 result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        kotlin.coroutines.Continuation continuation = this.continuation;
        if (SdkUtils.isResultOk(result)) {
            continuation.resumeWith(kotlin.Unit.INSTANCE);
        } else {
            continuation.resumeWith(kotlin.ResultKt.createFailure(new ResultException(result)));
        }
    }

    public void b(j_2 result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        boolean isOk = SdkUtils.isResultOk(result);
        kotlin.coroutines.Continuation continuation = this.continuation;
        if (isOk) {
            SdkUtils.resumeIfAttached(Boolean.TRUE, continuation);
        } else {
            SdkUtils.resumeIfAttached(kotlin.ResultKt.createFailure(new ResultException(result)), continuation);
        }
    }

    public void c(j_2 result, ArrayList list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        boolean isOk = SdkUtils.isResultOk(result);
        kotlin.coroutines.Continuation continuation = this.continuation;
        // A success with a null list still resumes with the failure, so callers never receive a
        // null list.
        if (isOk && list != null) {
            SdkUtils.resumeIfAttached(list, continuation);
        } else {
            SdkUtils.resumeIfAttached(kotlin.ResultKt.createFailure(new ResultException(result)), continuation);
        }
    }
}
