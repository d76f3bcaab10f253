package app.di2

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.components.ViewModelComponentBuilder
import app.hilt.ComponentMarker
import app.inject.Provider
import app.tasks.TaskHandle
import app.tasks.TaskHandleFactory
import app.tasks.store.TaskStore
import app.viewmodel.DelegatingProvider
import app.viewmodel.MemoizingProvider
import com.bumptech.glide.e_2
import app.di2.ViewModelComponent

/**
 * Each view model field gets a RecomposeBeldeRex keyed by an index from 0 to 27. The index,
 * not the field name, decides what is built, so indices must stay unique.
 */
class ViewModelComponent2(
	val appComponent: AppComponent,
	sharedInstanceFactory: SharedInstanceFactory,
	val viewModelModule: ViewModelComponent,
	val savedStateHandle: SavedStateHandle
) : ViewModelComponentBuilder, ComponentMarker {
	var splashActivityViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		0
	)

	var dashboardViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		1
	)

	var galleryViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		2
	)

	var historyViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		3
	)

	var premium2ViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		4
	)

	var premium3ViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		5
	)

	var proMonthlyViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		6
	)

	var premiumViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		7
	)

	var premium4ViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		8
	)

	var signupViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		9
	)

	var editorViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		10
	)

	var overlayViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		11
	)

	var signup2ViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		12
	)

	var imageViewViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		13
	)

	var premiumFromDrawerViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		14
	)

	/**
	 * Index 16 belongs to imagineEditor, not to imagineEditorViewModel, which uses 15. Only this
	 * field goes through the DelegatingProvider check.
	 */
	var imagineEditor: Provider<*> = run {
		val toggle = RecomposeBeldeRex<Any?>(
			appComponent,
			this,
			16
		)
		val provider: Provider<*> = toggle
		// Wrap unless the provider is already a delegating or memoizing one
		if (provider !is DelegatingProvider<*> && provider !is MemoizingProvider<*>) DelegatingProvider(toggle) else provider
	}

	var imagineEditorViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		15
	)

	var splashViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		17
	)

	var settingsViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		18
	)

	var documentViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		19
	)

	var introTwoViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		20
	)

	var himpViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		21
	)

	var contentGeneratorViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		22
	)

	var privateGalleryViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		23
	)

	var magicEraserViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		24
	)

	var notificationSettingsViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		25
	)

	var aiViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		26
	)

	var getInputViewModel = RecomposeBeldeRex<Any?>(
		appComponent,
		this,
		27
	)

	/**
	 * Despite the name, this reports total device RAM, not the per-app memory class. For example,
	 * 4294967296 bytes / 1048576 = 4096.
	 */
	fun getMemoryClassMb(): Int {
		val context = appComponent.applicationModule.context
		e_2.m(context)
		// Any exception gives a fixed 4000. That includes a null or non-ActivityManager service,
		// where the cast throws.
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
		fun createTaskHandle(component: ViewModelComponent2): TaskHandle {
			val context = component.appComponent.applicationModule.context
			e_2.m(context)

			val store = TaskStore()
			val factory = TaskHandleFactory(context, store)
			return TaskHandle(factory)
		}
	}
}
