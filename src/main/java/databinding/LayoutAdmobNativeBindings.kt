package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

// The bindings of the seven native-ad layouts. Each layout is a frame whose root carries the
// layout tag; the ad's views are put into the frame when an ad is bound.

class LayoutAdmobNativeButtonBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root, 0)

class LayoutAdmobNativeButtonOutlineBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root, 0)

class LayoutAdmobNativeFullBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root, 0)

class LayoutAdmobNativeFullScreenBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root, 0)

class LayoutAdmobNativeSimpleBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root, 0)

class LayoutAdmobNativeSmallBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root, 0)

class LayoutAdmobNativeSmallVerticalBindingImpl(root: View, component: DataBindingComponent?) : ViewDataBinding(component, root, 0)
