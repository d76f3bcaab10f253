/*
 * Builds the view-model-level graph: twenty-eight ViewModelSwitchProvider objects, each given the
 * app component, this component and an index, plus the key-to-provider map that Hilt's view model
 * factory reads. getHiltViewModelMap joins the keys from ViewModelKeys to a fixed list of
 * providers by position, so the two must stay in step whenever a view model is added or removed.
 * getMemoryClassMb and createTaskHandle work straight from the application context held by
 * appComponent.
 */
package app.di2

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.components.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import gallery.repository.GalleryRepository
import app.tasks.TaskHandleFactory
import app.tasks.store.TaskStore
import dagger.internal.SingleCheck
import dagger.internal.DoubleCheck
import com.bumptech.glide.e_2
import app.di2.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl as SharedInstanceFactory

/**
 * Each view model field gets a ViewModelSwitchProvider keyed by an index from 0 to 27. The index,
 * not the field name, decides what is built, so indices must stay unique.
 */
class ViewModelComponent2(
	@JvmField val appComponent: AppComponent,
	sharedInstanceFactory: SharedInstanceFactory,
	@JvmField val viewModelModule: ViewModelComponent,
	@JvmField val savedStateHandle: SavedStateHandle
) : ViewModelComponentBuilder, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
	/**
	 * Properties are initialized in declaration order, so each provider captures this component
	 * before the fields declared after it are assigned.
	 */
	@JvmField
	var provider0 = ViewModelSwitchProvider(
		appComponent,
		this,
		0
	)

	@JvmField
	var provider1 = ViewModelSwitchProvider(
		appComponent,
		this,
		1
	)

	@JvmField
	var provider2 = ViewModelSwitchProvider(
		appComponent,
		this,
		2
	)

	@JvmField
	var provider3 = ViewModelSwitchProvider(
		appComponent,
		this,
		3
	)

	@JvmField
	var provider4 = ViewModelSwitchProvider(
		appComponent,
		this,
		4
	)

	@JvmField
	var provider5 = ViewModelSwitchProvider(
		appComponent,
		this,
		5
	)

	@JvmField
	var provider6 = ViewModelSwitchProvider(
		appComponent,
		this,
		6
	)

	@JvmField
	var provider7 = ViewModelSwitchProvider(
		appComponent,
		this,
		7
	)

	@JvmField
	var provider8 = ViewModelSwitchProvider(
		appComponent,
		this,
		8
	)

	@JvmField
	var provider9 = ViewModelSwitchProvider(
		appComponent,
		this,
		9
	)

	@JvmField
	var provider10 = ViewModelSwitchProvider(
		appComponent,
		this,
		10
	)

	@JvmField
	var provider11 = ViewModelSwitchProvider(
		appComponent,
		this,
		11
	)

	@JvmField
	var provider12 = ViewModelSwitchProvider(
		appComponent,
		this,
		12
	)

	@JvmField
	var provider13 = ViewModelSwitchProvider(
		appComponent,
		this,
		13
	)

	@JvmField
	var provider14 = ViewModelSwitchProvider(
		appComponent,
		this,
		14
	)

	/**
	 * Index 16 belongs to delegateProvider, not to provider15, which uses 15. Only this field goes
	 * through the SingleCheck check.
	 */
	@JvmField
	var delegateProvider: Provider<*> = run {
		// The index 16 provider is created inside run, where this still refers to the component
		// being built.
		val toggle = ViewModelSwitchProvider(
			appComponent,
			this,
			16
		)
		val provider: Provider<*> = toggle
		// Wrap unless the provider is already a delegating or memoizing one
		if (provider !is SingleCheck<*> && provider !is DoubleCheck<*>) SingleCheck.provider(toggle) else provider
	}

	/**
	 * Declared after delegateProvider but keyed 15, and it takes slot 15 in the list that
	 * getHiltViewModelMap builds.
	 */
	@JvmField
	var provider15 = ViewModelSwitchProvider(
		appComponent,
		this,
		15
	)

	@JvmField
	var provider17 = ViewModelSwitchProvider(
		appComponent,
		this,
		17
	)

	@JvmField
	var provider18 = ViewModelSwitchProvider(
		appComponent,
		this,
		18
	)

	@JvmField
	var provider19 = ViewModelSwitchProvider(
		appComponent,
		this,
		19
	)

	@JvmField
	var provider20 = ViewModelSwitchProvider(
		appComponent,
		this,
		20
	)

	@JvmField
	var provider21 = ViewModelSwitchProvider(
		appComponent,
		this,
		21
	)

	@JvmField
	var provider22 = ViewModelSwitchProvider(
		appComponent,
		this,
		22
	)

	@JvmField
	var provider23 = ViewModelSwitchProvider(
		appComponent,
		this,
		23
	)

	@JvmField
	var provider24 = ViewModelSwitchProvider(
		appComponent,
		this,
		24
	)

	@JvmField
	var provider25 = ViewModelSwitchProvider(
		appComponent,
		this,
		25
	)

	@JvmField
	var provider26 = ViewModelSwitchProvider(
		appComponent,
		this,
		26
	)

	@JvmField
	var provider27 = ViewModelSwitchProvider(
		appComponent,
		this,
		27
	)

	/**
	 * The view model providers by class name, as Hilt's factory (hiltViewModel()) looks them up: the
	 * names of ViewModelKeys in their order, against provider0..provider27 less provider16.
	 */
	override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
		// The list skips delegateProvider, leaving 27 entries. Each entry's position, not its
		// field name, decides which key it receives.
		val providers = listOf(provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7,
			provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider17,
			provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25,
			provider26, provider27)
		@Suppress("UNCHECKED_CAST")
		val names = ViewModelKeys(appComponent, viewModelModule).getViewModelKeys() as Set<String>
		return names.zip(providers).toMap() as Map<String, Provider<ViewModel>>
	}

	/**
	 * The assisted map is always empty.
	 */
	override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()

	/**
	 * Returns total device RAM in mebibytes by dividing totalMem bytes by 1,048,576 and
	 * truncating, so 4,294,967,296 bytes gives 4096. A failure anywhere in the try, including the
	 * cast of the system service, prints the stack trace and returns 4000.
	 */
	fun getMemoryClassMb(): Int {
		val context = appComponent.applicationModule.context
		e_2.checkNotNullFromProvides(context)
		return try {
			val am =
				context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
			val mi = ActivityManager.MemoryInfo()
			am.getMemoryInfo(mi)
			(mi.totalMem / 1.048576E6).toInt()
		} catch (e: Exception) {
			e.printStackTrace()
			4000
		}
	}

	companion object {
		@JvmStatic
		fun createTaskHandle(component: ViewModelComponent2): GalleryRepository {
			val context = component.appComponent.applicationModule.context
			e_2.checkNotNullFromProvides(context)

			val store = TaskStore()
			val factory = TaskHandleFactory(context, store)
			return GalleryRepository(factory)
		}
	}
}
