/*
 * A callback target that also exposes its current drawable, which is read as the cross-fade's
 * start.
 */
package app.image.transition;

import android.graphics.drawable.Drawable;
import app.image.target.TargetCallbacks;

public interface DrawableTarget extends TargetCallbacks {

    Drawable getDrawable();

}
