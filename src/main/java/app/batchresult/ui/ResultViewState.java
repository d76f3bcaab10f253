/*
 * Common view of both result screen states' loading flag and error text.
 */
package app.batchresult.ui;

public interface ResultViewState {

    boolean isLoading();

    String getErrorMessages();
}
