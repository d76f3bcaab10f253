/*
 * Base type for result-screen actions; the three shared instances carry no data and compare by
 * identity.
 */
package app.batchresult.ui;

public class ResultAction {

    public static final ResultAction SaveAll = new ResultAction();
    public static final ResultAction ShareAll = new ResultAction();
    public static final ResultAction DismissError = new ResultAction();
}
