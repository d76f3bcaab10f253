// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served here: the base types the generated mappers and bindings extend, with only what the
// program's mappers and native-ad bindings use.
package androidx.databinding

import android.view.View

interface DataBindingComponent

abstract class ViewDataBinding protected constructor(
    val bindingComponent: DataBindingComponent?,
    val root: View,
    val localFieldCount: Int
)

abstract class DataBinderMapper {
    abstract fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?

    abstract fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding?

    abstract fun getLayoutId(tag: String?): Int

    abstract fun convertBrIdToString(localId: Int): String?

    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}
