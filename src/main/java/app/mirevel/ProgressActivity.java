/*
 * A base Activity that builds a transparent, untitled, full-screen window with a centered large
 * progress spinner and a close control. The back key, a click on the close control and the error
 * dialog's OK button all end in the subclass's onBackAction.
 */
package app.mirevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import analytics.AnalyticsManager;

public abstract class ProgressActivity extends Activity implements View.OnClickListener {
  public RelativeLayout.LayoutParams loadingLayoutParams;
  public PageState closeButton;
  public ProgressBar progressBar;
  public RelativeLayout rootLayout;

  public ProgressActivity() {
    this.rootLayout = null;
  }

  public abstract void onBackAction();

  public final void showErrorDialog() {
    // The dialog is skipped once the activity is finishing, because a dialog attached to a closing
    // window can fail to show.
    if (!isFinishing()) {
      AlertDialog.Builder builder =
          new AlertDialog.Builder(
              this, android.R.style.Theme_Material_Light_Dialog_Alert);
      builder.setMessage(
          "An error occurred. Please try again later.");
      builder.setPositiveButton(
          "OK", new ErrorDialogClickListener(this));
      builder.create().show();
    }
  }

  @Override  // android.app.Activity
  public final void onBackPressed() {
    this.onBackAction();
  }

  @Override  // android.view.View$OnClickListener
  public void onClick(View view) {
    this.onBackPressed();
  }

  @Override  // android.app.Activity
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Feature 1 is no-title, and it must be requested before any content is added to the window.
    this.requestWindowFeature(1);
    // 1024 is fullscreen and 0x1000000 is hardware acceleration. Each is passed as both the value
    // and the mask, so only that bit changes.
    this.getWindow().setFlags(1024, 1024);
    this.getWindow().setFlags(0x1000000, 0x1000000);
    this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    // -1 is match_parent in both directions, so the root layout fills the window.
    this.loadingLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
    RelativeLayout layout = new RelativeLayout(this);
    this.rootLayout = layout;
    layout.setLayoutParams(this.loadingLayoutParams);
    this.rootLayout.setBackgroundColor(0);
    ProgressBar bar =
        new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
    this.progressBar = bar;
    RelativeLayout.LayoutParams progressParams =
        new RelativeLayout.LayoutParams(-2, -2);
    // Rule 13 centers the spinner, which wraps its own size because of the -2 values above.
    progressParams.addRule(13);
    this.progressBar.setLayoutParams(progressParams);
    PageState pageState = new PageState(this);
    this.closeButton = pageState;
    pageState.setOnClickListener(this);
  }

  @Override  // android.app.Activity
  public void onStart() {
    super.onStart();
    AnalyticsManager manager = AnalyticsManager.instance;
    manager.getClass();
  }

  @Override  // android.app.Activity
  public void onStop() {
    super.onStop();
  }
}
