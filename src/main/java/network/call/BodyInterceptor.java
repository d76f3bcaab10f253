/*
 * Holds a required response handler, checked to be non-null on construction, and an optional body
 * callback that may be null; the class also keeps a shared Versions(9, 0) and a logger named
 * BodyInterceptor.
 */
package network.call;

import checks.ParamChecks;
import config.Versions;
import functions.Function1;
import functions.Function2;
import logging.Loggers;

public final class BodyInterceptor {
    public static final Versions defaultVersion = new Versions(9, 0);
    public static final Loggers logger = new Loggers("BodyInterceptor");
    public final Function2 responseHandler;
    public final Function1 bodyCallback;

    public BodyInterceptor(Function2 responseHandler, Function1 bodyCallback) {
        ParamChecks.checkNotNullParameter(responseHandler, "responseHandler");
        this.responseHandler = responseHandler;
        this.bodyCallback = bodyCallback;
    }
}
