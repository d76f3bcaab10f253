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

    public final dn.d_2 continuation;

    public ContinuationCallback(dn.i_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * On success this resumes with zm.z_2.a rather than a value; b and c resume with Boolean.TRUE
     * and with the list.
     */
    public void a(j_2 result) {
        bd.b_2.A(result, "it");
        dn.d_2 continuation = this.continuation;
        if (SdkUtils.isResultOk(result)) {
            continuation.resumeWith(zm.z_2.a);
        } else {
            continuation.resumeWith(kd.b_2.o(new ResultException(result)));
        }
    }

    public void b(j_2 result) {
        bd.b_2.A(result, "result");
        boolean isOk = SdkUtils.isResultOk(result);
        dn.d_2 continuation = this.continuation;
        if (isOk) {
            SdkUtils.resumeIfAttached(Boolean.TRUE, continuation);
        } else {
            SdkUtils.resumeIfAttached(kd.b_2.o(new ResultException(result)), continuation);
        }
    }

    public void c(j_2 result, ArrayList list) {
        bd.b_2.A(result, "result");
        boolean isOk = SdkUtils.isResultOk(result);
        dn.d_2 continuation = this.continuation;
        // A success with a null list still resumes with the failure, so callers never receive a
        // null list.
        if (isOk && list != null) {
            SdkUtils.resumeIfAttached(list, continuation);
        } else {
            SdkUtils.resumeIfAttached(kd.b_2.o(new ResultException(result)), continuation);
        }
    }
}
