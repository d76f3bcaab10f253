// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served here: the base types the generated mappers and bindings extend, with only what the
// program's mappers and bindings use.
package androidx.databinding

import android.view.View

interface DataBindingComponent

abstract class ViewDataBinding protected constructor(
    val bindingComponent: DataBindingComponent?,
    val root: View,
    val localFieldCount: Int
) {
    open fun executeBindings() {}

    open fun hasPendingBindings(): Boolean = false

    open fun invalidateAll() {}

    open fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    open fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /** Runs the bindings at once (the runtime would wait for the next frame). */
    protected fun requestRebind() = executeBindings()

    protected fun setRootTag(view: View) = view.setTag(this)

    companion object {
        /** Only the root view is mapped, at index 0. */
        @JvmStatic
        fun mapBindings(component: DataBindingComponent?, root: View, numBindings: Int, includes: Any?, viewsWithIds: Any?): Array<Any?> =
            arrayOfNulls<Any?>(numBindings).also { it[0] = root }
    }
}

abstract class DataBinderMapper {
    abstract fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?

    abstract fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding?

    abstract fun getLayoutId(tag: String?): Int

    abstract fun convertBrIdToString(localId: Int): String?

    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}
