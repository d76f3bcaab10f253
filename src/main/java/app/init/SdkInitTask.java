/*
 * A Runnable that passes b_2.a's result for the stored Context to the callback's a method. Any
 * Exception from either call is printed and swallowed, not propagated.
 */
package app.init;

import android.content.Context;

import com.ironsource.sdk.service.b_2;
import com.ironsource.sdk.service.d_2;

public final class SdkInitTask implements Runnable {

  public final d_2 callback;
  public final Context context;

  public SdkInitTask(Context context, d_2 callback) {
    this.callback = callback;
    this.context = context;
  }

  @Override
  public final void run() {
    try {
      this.callback.a(b_2.a(this.context));
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
