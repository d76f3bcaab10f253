package app.di;

import android.app.Application;

import app.ui.downloadimage.HomeNavArgumentConfigurator;

import com.bumptech.glide.e_2;
import dagger.hilt.android.internal.Contexts;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import images.ImageSaver;

import javax.inject.Provider;

public abstract class AppModuleProviders implements Provider {

    public static Application provideApplication(ImageSaver imageSaver) {
        // The application comes from the saver's context; e_2.checkNotNullFromProvides is applied to it before any caller
        // receives it.
        Application it = Contexts.getApplication(imageSaver.context);
        e_2.checkNotNullFromProvides(it);
        return it;
    }

    public static Json provideScope() {
        Json tag = JsonKt.Json(Json.Default, HomeNavArgumentConfigurator.INSTANCE.getJSON_CONFIG());
        return tag;
    }
}
