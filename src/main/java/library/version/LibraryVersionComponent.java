/*
 * Component that resolves one of two ways depending on its type. For type 0 the config is cast to
 * AdStyle and TargetSpec, and its target picks a string: the target SDK, the minimum SDK, a device
 * form-factor tag, or the installer package passed through FirebaseCommonRegistrar.a. That string
 * is paired with name in a new LibraryVersion. For any other type the config is cast to
 * ComponentContainer, and its component is resolved inside a trace section named after name. A
 * config that does not match its type fails at the cast.
 */
package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import kd.Component;
import kd.ComponentContainer;

import l8.ComponentResolver;

import l9.TargetSpec;

public final class LibraryVersionComponent implements Component {
  public final int type;
  public final String name;
  public final Object config;

  public LibraryVersionComponent(int type, Object config, String name) {
    this.type = type;
    this.name = name;
    this.config = config;
  }

  @Override
  public final Object resolve(ComponentResolver resolver) {
    int type = this.type;
    String name = this.name;
    Object config = this.config;

    switch (type) {
      case 0: {
        AdStyle style = (AdStyle) config;
        Context context = (Context) resolver.get(Context.class);
        String version;
        switch (((TargetSpec) style).target) {
          case 23:
            {
              ApplicationInfo appInfo = context.getApplicationInfo();
              // Missing application info gives an empty string rather than an error.
              version = appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
              break;
            }
          case 24:
            {
              ApplicationInfo appInfo = context.getApplicationInfo();
              // minSdkVersion is read only on API 24 and above; on older devices the version is
              // empty.
              version =
                  (appInfo == null || Build.VERSION.SDK_INT < 24)
                      ? ""
                      : String.valueOf(appInfo.minSdkVersion);
              break;
            }
          case 25:
            {
              int sdkInt = Build.VERSION.SDK_INT;
              // The checks run in the order tv, watch, auto, embedded, and the first feature found
              // wins; a device reporting both television and watch gets "tv".
              if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                version = "tv";
              } else if (context.getPackageManager()
                  .hasSystemFeature("android.hardware.type.watch")) {
                version = "watch";
              } else if (context.getPackageManager()
                  .hasSystemFeature("android.hardware.type.automotive")) {
                version = "auto";
              } else {
                // Embedded is checked only on API 26 and above, and no match gives an empty
                // string.
                version =
                    sdkInt >= 26
                            && context
                                .getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")
                        ? "embedded"
                        : "";
              }
              break;
            }
          default:
            {
              String installer =
                  context.getPackageManager().getInstallerPackageName(context.getPackageName());
              // A null installer name gives an empty string; a non-null name goes through
              // FirebaseCommonRegistrar.a.
              version = installer != null ? FirebaseCommonRegistrar.a(installer) : "";
              break;
            }
        }
        return new LibraryVersion(name, version);
      }
      default: {
        ComponentContainer container = (ComponentContainer) config;
        try {
          // endSection in the finally block keeps begin and end paired even when the wrapped
          // resolve throws.
          Trace.beginSection(name);
          return container.component.resolve(resolver);
        } finally {
          Trace.endSection();
        }
      }
    }
  }
}
