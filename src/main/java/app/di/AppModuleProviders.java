package app.di;

import android.app.Application;

import app.ui.downloadimage.HomeNavArgumentConfigurator;

import com.bumptech.glide.e_2;
import com.facebook.appevents.j_2;

import dispatch.IoDispatcher;

import images.ImageSaver;

import inject.Provider2;

import scopes.ScopeFactory;

public abstract class AppModuleProviders implements Provider2 {

    public static Application provideApplication(ImageSaver imageSaver) {
        // The application comes from the saver's context; e_2.m is applied to it before any caller
        // receives it.
        Application it = j_2.I(imageSaver.context);
        e_2.m(it);
        return it;
    }

    public static IoDispatcher provideScope() {
        IoDispatcher tag = ScopeFactory.create(HomeNavArgumentConfigurator.JSON_CONFIG);
        return tag;
    }
}
