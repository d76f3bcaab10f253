/*
 * The handler defaults to a CallLambda with no continuation and can be reassigned.
 */
package network.call;

import functions.Function2;

public final class ResponseHandlerHolder {
    public Function2 handler = new CallLambda(null);
}
