/*
 * Single shared ResultSpecification instance that adds no members of its own.
 */
package app.result.screen;

import v3.ResultSpecification;

public final class ResultDefaults extends ResultSpecification {
    public static final ResultDefaults INSTANCE;

    static {
        INSTANCE = new ResultDefaults();
    }

    public ResultDefaults() {
    }
}
