/*
 * Saves a bitmap as a PNG under the shared Pictures/Imagine folder and returns a success flag with
 * the new image's content Uri. It also loads a named class reflectively and checks that it is a
 * Glide GlideModule. saveBitmap needs the Context passed to the constructor. On API 29 and above
 * it inserts a pending MediaStore row, streams the PNG into it, then clears the pending flag;
 * older versions write the file directly and then register its path. Out-of-memory and I/O errors,
 * and a null insert result, return (false, Uri.EMPTY); other exceptions propagate.
 */
package images;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

import kotlin.Pair;

public final class ImageSaver {
    /**
     * Must be set before saveBitmap runs; with the no-argument constructor it stays null, and
     * saveBitmap then throws a NullPointerException, which is not among the caught errors.
     */
    public Context context;

    public ImageSaver() {
    }

    public ImageSaver(Context context) {
        this.context = context;
    }

    /**
     * Returns when the class is found and instantiated as a GlideModule; every other path throws.
     */
    public static void parseModule(String className) {
        Class moduleClass;
        try {
            // A missing class becomes an IllegalArgumentException that carries the original
            // exception as its cause.
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            module = moduleClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            throwInstantiationError(moduleClass, e);
            // Never reached, because throwInstantiationError always throws; it lets the compiler
            // treat module as definitely assigned below.
            throw null;
        }
        // An instance that is no GlideModule is rejected.
        if (!(module instanceof com.bumptech.glide.module.GlideModule)) {
            throw new RuntimeException(Intrinsics.stringPlus("Expected instanceof GlideModule, but found: ", module));
        }
    }

    /**
     * Always throws a RuntimeException naming the class, with the reflective failure as its cause;
     * it never returns normally.
     */
    public static void throwInstantiationError(Class moduleClass, ReflectiveOperationException e) {
        throw new RuntimeException(Intrinsics.stringPlus("Unable to instantiate GlideModule implementation for ",
                moduleClass), e);
    }

    public Pair<Boolean, Uri> saveBitmap(Bitmap bitmap) {
        try {
            // The PNG is written from a mutable ARGB_8888 copy, so the caller's bitmap is only
            // read; an OutOfMemoryError during the copy is caught below and reported as failure.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Context context = this.context;
            ContentResolver contentResolver = context.getContentResolver();
            // The random value in 0 until 100000000 becomes the file name as is; for example,
            // 4821337 gives an entry named 4821337 with no extension.
            int randomInt = RandomKt.nextInt(Random.Default, RangesKt.until(0, 100000000));
            Uri uri = Uri.EMPTY;
            // API 29 and above go through MediaStore columns with a relative path; older versions
            // write into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", String.valueOf(randomInt));
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/Imagine");
                // A pending row stays hidden from other apps until the PNG is fully written and
                // the flag is cleared.
                contentValues.put("is_pending", Boolean.TRUE);
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri != null) {
                    try (OutputStream openOutputStream = contentResolver.openOutputStream(uri)) {
                        if (openOutputStream != null) {
                            copy.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                        }
                    }
                    // Runs after try-with-resources has closed the stream, so the pending flag is
                    // cleared only once the data is flushed.
                    contentValues.put("is_pending", Boolean.FALSE);
                    contentResolver.update(uri, contentValues, null, null);
                } else {
                    // A null insert means no row was created and nothing was written.
                    Boolean failed = Boolean.FALSE;
                    Uri emptyUri = Uri.EMPTY;
                    return new Pair(failed, emptyUri);
                }
            } else {
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(externalStoragePublicDirectory + File.separator + "Imagine");
                // The folder is created on demand. mkdirs' result is not checked, so if the folder
                // cannot be made, opening the stream fails with a FileNotFoundException, which is
                // caught below.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File imageFile = new File(file, String.valueOf(randomInt));
                try (FileOutputStream imageStream = new FileOutputStream(imageFile)) {
                    copy.compress(Bitmap.CompressFormat.PNG, 100, imageStream);
                }
                ContentValues legacyValues = new ContentValues();
                legacyValues.put("mime_type", "image/png");
                // _data points the media store at the file already written, so this insert only
                // registers it; a null result returns failure while the file stays on disk.
                legacyValues.put("_data", imageFile.getAbsolutePath());
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, legacyValues);
                if (uri == null) {
                    Boolean failed = Boolean.FALSE;
                    Uri emptyUri = Uri.EMPTY;
                    return new Pair(failed, emptyUri);
                }
            }
            Boolean saved = Boolean.TRUE;
            // Success pairs true with the content Uri of the new image row.
            return new Pair(saved, uri);
        } catch (OutOfMemoryError e) {
            Boolean failed = Boolean.FALSE;
            Uri emptyUri = Uri.EMPTY;
            return new Pair(failed, emptyUri);
        } catch (FileNotFoundException e) {
            Boolean failed = Boolean.FALSE;
            Uri emptyUri = Uri.EMPTY;
            return new Pair(failed, emptyUri);
        } catch (IOException e) {
            Boolean failed = Boolean.FALSE;
            Uri emptyUri = Uri.EMPTY;
            return new Pair(failed, emptyUri);
        }
    }
}
