package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of a layout whose root is a LinearLayout with no bound views, as the
 * ui.binding Impls extend it.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {
    protected LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
