package com.valrebex.home.screens.saved

import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.generateFromHome
import testing.waitFor

/** J7: from the start, a generated result is saved through the saved screen into MediaStore and read back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SaveResultTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aResultIsSavedToTheGallery() = rule.dumpOnFailure {
        ShadowLog.stream = System.out // DEBUG
        rule.generateFromHome("a lighthouse in the fog")
        rule.onNode(hasContentDescription("Save"), useUnmergedTree = true).performTouchInput { longClick() }
        rule.waitFor(5000)
        val resolver = rule.activity.contentResolver
        val cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
        println("MEDIASTORE rows=" + cursor?.count) // DEBUG
        assertTrue(cursor != null && cursor.moveToFirst())
        cursor!!.use {
            val uri = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)))
            assertNotNull(resolver.openInputStream(uri)!!.use { stream -> BitmapFactory.decodeStream(stream) })
        }
    }
}
