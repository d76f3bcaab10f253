/*
 * A gesture listener that reports every scroll as handled by returning true; other gestures keep
 * the default handling.
 */
package app.mirevel;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollConsumingListener extends GestureDetector.SimpleOnGestureListener {
  @Override
  public final boolean onScroll(
      MotionEvent firstEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
    return true;
  }
}
