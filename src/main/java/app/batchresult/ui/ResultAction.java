package app.batchresult.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Three fixed instances that carry no data of their own.
 */
public final class ResultAction extends Intrinsics{

    public static final ResultAction SaveAll = new ResultAction();
    public static final ResultAction ShareAll = new ResultAction();
    public static final ResultAction DismissError = new ResultAction();
}
