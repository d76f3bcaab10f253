/*
 * Keeps a gallery screen's state for Compose and LiveData: the image list, current page, selected
 * tab and selected item. Construction starts an image load on the IO dispatcher, and its result is
 * posted into galleryLiveData for observers.
 */
package com.lanbetec.ui.avatar_me

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import auth.GoogleManager
import billing.SubscriptionListener
import com.bumptech.glide.d_2
import gallery.repository.ImageRepository
import domain.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.progress.ScreenTarget

class GalleryViewModel(
    imageRepository: ImageRepository,
    googleManager: GoogleManager,
    isPremium: SubscriptionListener
) : ViewModel() {

    val imageSource: ImageSource = imageRepository
    /**
     * Stays null until the background load posts the result of loadImages.
     */
    val galleryLiveData = MutableLiveData<Any?>()

    init {
        // Created without being kept
        mutableStateListOf<Any>()
        MutableSharedFlow<Any>()
    }

    private val _currentPage = mutableStateOf(0)
    /**
     * Exposes the same state object as _currentPage, so writes from the UI change the page
     * directly; it starts at 0.
     */
    val currentPage: MutableState<Int> = _currentPage
    private val _selectedTab = mutableStateOf(ScreenTarget.DEFAULT)
    val selectedTab = _selectedTab

    init {
        // Combined source created without being kept
        d_2.r(galleryLiveData.map { it }, MutableLiveData<Any?>()) { images, _ -> images }
    }

    val selectedItem: MutableState<Any?> = mutableStateOf(null)

    /**
     * Init blocks and property initializers run in declaration order, so this load starts only
     * after every property above exists.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, where setValue would throw;
            // observers receive the value later on the main thread.
            galleryLiveData.postValue(imageSource.loadImages())
        }
    }
}
