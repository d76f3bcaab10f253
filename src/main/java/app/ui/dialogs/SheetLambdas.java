/*
 * Creates two composable lambdas when the class loads: bannerLambda wraps
 * CloseIconContent.instance and sheetLambda wraps PromptPremiumButtonContent.INSTANCE, each with
 * its own key and tracking off.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SheetLambdas {
    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(-1914550648, false, app.ui.dialogs.CloseIconContent.instance);
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-1118456417, false, app.ui.dialogs.PromptPremiumButtonContent.INSTANCE);
}
