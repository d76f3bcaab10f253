/*
 * Holds the application, an image file store and an upscale service for batch upscale work, all
 * fixed in final fields at construction.
 */
package app.data.scaling;

import android.app.Application;

import app.upscale.UpscaleService;

import imagestore.ImageFileStore;

import kotlin.jvm.internal.Intrinsics;

import app.imaging.ImageUploader;

import upscale.BatchUpscaleRepository;

public final class ZipDependencies implements BatchUpscaleRepository {
    public final Application application;
    public final ImageFileStore zipSource;
    public final ImageUploader settings;

    public ZipDependencies(Application application, ImageFileStore zip, UpscaleService upscaleService) {
        // Only the store is null-checked; the application and the service are kept as given, even
        // if null.
        Intrinsics.checkNotNullParameter(zip, "zip");
        this.application = application;
        this.zipSource = zip;
        this.settings = upscaleService;
    }
}
