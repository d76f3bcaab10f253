/*
 * Binding for a layout that has no variables and no observed fields. The constructor maps one
 * view, clears its tag, tags the root and calls invalidateAll. After that, the dirty flag is the
 * only state: executeBindings resets it to 0 and hasPendingBindings tests it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import bindings.LinearLayoutBinding;

public final class LinearLayoutBindingImpl3 extends LinearLayoutBinding {
    /**
     * Non-zero means a rebind is pending. It starts at -1, is set to 1 by invalidateAll and is
     * reset to 0 by executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LinearLayoutBindingImpl3(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
