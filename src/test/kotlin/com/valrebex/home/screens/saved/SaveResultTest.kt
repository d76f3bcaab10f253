package com.valrebex.home.screens.saved

import android.graphics.BitmapFactory
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.generateFromHome
import testing.waitFor
import testing.waitUntilShown
import java.io.ByteArrayOutputStream

/**
 * From the start, the user picks PNG in the drawer's image settings; a generated result is saved through the saved
 * screen into MediaStore as PNG, read back, and shared to any app with the saved image's uri.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SaveResultTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aResultIsSavedToTheGallery() = rule.dumpOnFailure {
        rule.waitUntilShown("Image settings")
        rule.onNode(hasText("Image settings")).performClick()
        rule.waitUntilShown("PNG")
        rule.onNode(hasText("PNG")).performClick()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.generateFromHome("a lighthouse in the fog")
        // Robolectric's MediaStore keeps what the app inserts; the saved image's bytes land in this stream.
        val resolver = shadowOf(rule.activity.contentResolver)
        val saved = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(1)
        val savedUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        resolver.registerOutputStream(savedUri, saved)
        rule.onNode(hasContentDescription("Save"), useUnmergedTree = true).performTouchInput { longClick() }
        rule.waitUntilShown("Saved to your gallery")
        // The save is done when the saved screen leaves its progress for the share row.
        rule.waitUntilShown("Create another", 60000)
        val values = resolver.insertStatements.single().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures/Imagine/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertNotNull(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()))
        // The share row's last target (any app): the started ACTION_SEND carries the saved image's uri.
        rule.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()), useUnmergedTree = true).onLast().performClick()
        val sent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(savedUri, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
