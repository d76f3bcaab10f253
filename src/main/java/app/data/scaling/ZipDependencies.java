package app.data.scaling;

import android.app.Application;

import app.upscale.UpscaleService;

import archive.ZipSource;

import kotlin.jvm.internal.Intrinsics;

import upload.ImageUploader;

import upscaling.ScalingModule;

public final class ZipDependencies implements ScalingModule {
    public final Application application;
    public final ZipSource zipSource;
    public final ImageUploader settings;

    public ZipDependencies(Application application, ZipSource zip, UpscaleService upscaleService) {
        // Only zip is null-checked; application and upscaleService are stored as given and may be
        // null.
        Intrinsics.checkNotNullParameter(zip, "zip");
        this.application = application;
        this.zipSource = zip;
        this.settings = upscaleService;
    }
}
