package app.image.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import app.logging.AdDebug
import app.logging.AppLogger

/**
 * Bu fonksiyon, bir resmi döndürür, gerekirse yeniden boyutlandırır ve uygulamanın harici "Pictures/Imagine" klasörüne kaydeder.
 */
suspend fun FileUtils.resizeAndSaveImage(
   imagePath: String, resizedImageQuality: Int, photoFileName: String
): File? {
   // Any Exception in decoding, rotating, resizing or writing makes the function return null
   // instead of a file.
   return try { // Resmin URI'sini alın
      val uri = File(imagePath).toUri()

      // Orijinal resmi oku ve bir Bitmap olarak yükle
      var originalBitmap = BitmapFactory.decodeFile(imagePath)
      BitmapFactory.decodeFile(imagePath)

      // Resmi döndürmek için gerekli dereceyi al
      @SuppressLint("Recycle") val inputStream = context.contentResolver.openInputStream(uri)
      // The stream is closed after the orientation is read. If no stream can be opened, the
      // rotation step is skipped.
      inputStream?.use { stream ->
         val orientation = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ExifInterface(stream).getAttributeInt(
               ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
         } else {
            ExifInterface(uri.path!!).getAttributeInt(
               ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
         }

         // Resmi döndürmek için gerekli derecelere göre döndürün
         originalBitmap = when (orientation) {
            // Only the three pure rotations are applied. Flip and transpose values leave the
            // bitmap as decoded.
            ExifInterface.ORIENTATION_ROTATE_180 -> originalBitmap.rotateBitmap(180)
            ExifInterface.ORIENTATION_ROTATE_90 -> originalBitmap.rotateBitmap(90)
            ExifInterface.ORIENTATION_ROTATE_270 -> originalBitmap.rotateBitmap(270)
            else -> originalBitmap
         }
      }

      // Resmi yeniden boyutlandırmak için
      if (originalBitmap.height > 2000 || originalBitmap.width > 2000) {
         val longerBorder = max(originalBitmap.height, originalBitmap.width)
         val shorterBorder = min(originalBitmap.height, originalBitmap.width).toFloat()
         // For example, 4000x3000 gives ratio 1.333, so the target is 2000x1500. For 3000x4000 the
         // values swap to 1500x2000.
         val ratio = longerBorder / shorterBorder
         // Uzun kenar 2000 piksele indirilir, kısa kenar orana göre hesaplanır
         var newWidth = 2000.0f
         var newHeight = 2000 / ratio
         if (originalBitmap.height > originalBitmap.width) {
            newWidth = newHeight
            newHeight = 2000.0f
         }
         val originalWidth = originalBitmap.width
         val originalHeight = originalBitmap.height
         // Resmi yeniden boyutlandırmak için gerekli ölçek faktörleri
         val scaleWidth = newWidth.toInt().toFloat() / originalWidth
         val scaleHeight = newHeight.toInt().toFloat() / originalHeight
         // Resmi yeniden boyutlandırmak için gerekli matris
         val matrix = android.graphics.Matrix()
         matrix.postScale(scaleWidth, scaleHeight)
         // Resmin kaynak bölgesinin başlangıç noktası
         val xOffset = 0
         val yOffset = 0

         // Yeniden boyutlandırılmış resmi oluştur
         val resizedBitmap = Bitmap.createBitmap(
            originalBitmap, xOffset, yOffset, originalWidth, originalHeight, matrix, false
         )

         // The original is recycled only after the scaled copy exists, and it must not be used
         // afterwards.
         originalBitmap.recycle() // Eski Bitmap'i geri dönüşüm
         originalBitmap = resizedBitmap // Yeni Bitmap'ı kaydet
      }

      // Resmi JPEG formatında kaydet
      val resizedImageFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),  "Imagine")

      if (!resizedImageFile.exists()) {
         resizedImageFile.mkdirs()
      }

      val imageResize = File(resizedImageFile, photoFileName)
      FileOutputStream(imageResize).use { fileOutputStream ->
         // Quality is always 100. An existing file with the same name is overwritten.
         originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
      }

        return imageResize
   } catch (e: Exception) {
      e.printStackTrace()
      AppLogger.tag("BitmapResize")
      AdDebug.log(e.toString())
      null
   }
}
