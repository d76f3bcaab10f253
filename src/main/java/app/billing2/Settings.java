/*
 * Holds string settings as static Lazy fields. A static block passes ConfigValueGetter.getter0
 * through getter23 to f_2.X and keeps nineteen of the results as settingC to settingU. The link
 * fields below wrap ConfigValueGetter instances created with a name. getSettingS and getSettingU
 * give typed String access to two of the settings.
 */
package app.billing2;

import app.history.DrataNiaDaoImpl;

import com.bumptech.glide.f_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class Settings {

    /**
     * Created before the static block runs, because static initializers run in textual order. It
     * holds no instance state.
     */
    public static final Settings instance = new Settings();
    /**
     * Each settingX comes from one getter: settingC from getter1, settingG from getter7 and
     * settingQ from getter19.
     */
    public static final Lazy settingC;
    public static final Lazy settingD;
    public static final Lazy settingE;
    public static final Lazy settingF;
    public static final Lazy settingG;
    public static final Lazy settingH;
    public static final Lazy settingI;
    public static final Lazy settingJ;
    public static final Lazy settingK;
    public static final Lazy settingL;
    public static final Lazy settingM;
    public static final Lazy settingN;
    public static final Lazy settingO;
    public static final Lazy settingP;
    public static final Lazy settingQ;
    public static final Lazy settingR;
    public static final Lazy settingS;
    public static final Lazy settingT;
    public static final Lazy settingU;

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public static DrataNiaDaoImpl settingsStore;

    static {
        // Some lazies are created without being kept.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The results for getter0, getter5, getter6, getter17 and getter18 are dropped. The other
        // nineteen fill settingC through settingU in getter order.
        f_2.X(mode, ConfigValueGetter.getter0);
        settingC = f_2.X(mode, ConfigValueGetter.getter1);
        settingD = f_2.X(mode, ConfigValueGetter.getter2);
        settingE = f_2.X(mode, ConfigValueGetter.getter3);
        settingF = f_2.X(mode, ConfigValueGetter.getter4);
        f_2.X(mode, ConfigValueGetter.getter5);
        f_2.X(mode, ConfigValueGetter.getter6);
        settingG = f_2.X(mode, ConfigValueGetter.getter7);
        settingH = f_2.X(mode, ConfigValueGetter.getter8);
        settingI = f_2.X(mode, ConfigValueGetter.getter9);
        settingJ = f_2.X(mode, ConfigValueGetter.getter10);
        settingK = f_2.X(mode, ConfigValueGetter.getter11);
        settingL = f_2.X(mode, ConfigValueGetter.getter12);
        settingM = f_2.X(mode, ConfigValueGetter.getter13);
        settingN = f_2.X(mode, ConfigValueGetter.getter14);
        settingO = f_2.X(mode, ConfigValueGetter.getter15);
        settingP = f_2.X(mode, ConfigValueGetter.getter16);
        f_2.X(mode, ConfigValueGetter.getter17);
        f_2.X(mode, ConfigValueGetter.getter18);
        settingQ = f_2.X(mode, ConfigValueGetter.getter19);
        settingR = f_2.X(mode, ConfigValueGetter.getter20);
        settingS = f_2.X(mode, ConfigValueGetter.getter21);
        settingT = f_2.X(mode, ConfigValueGetter.getter22);
        settingU = f_2.X(mode, ConfigValueGetter.getter23);
    }

    /**
     * The cast throws ClassCastException if the lazy produces a value that is not a String.
     */
    public static final String getSettingS() {
        return (String) settingS.getValue();
    }

    /**
     * Follows the same cast rule as getSettingS, and settingU is not read until this first runs.
     */
    public static final String getSettingU() {
        return (String) settingU.getValue();
    }

    // --- premium: the links the drawer, help and legal rows open. Hidden values like settingU: each reads
    // the system property named after it ("imagine.webUrl" ...), "" when it is not set.
    public static final Lazy<String> webUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.webUrl").invoke());
    /**
     * Same pattern as webUrl. Only the property name changes across these nine URL fields.
     */
    public static final Lazy<String> termsUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.termsUrl").invoke());
    public static final Lazy<String> firstSocialUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.firstSocialUrl").invoke());
    public static final Lazy<String> secondSocialUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.secondSocialUrl").invoke());
    public static final Lazy<String> thirdSocialUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.thirdSocialUrl").invoke());
    public static final Lazy<String> fourthSocialUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.fourthSocialUrl").invoke());
    public static final Lazy<String> firstLegalUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.firstLegalUrl").invoke());
    public static final Lazy<String> secondLegalUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.secondLegalUrl").invoke());
    public static final Lazy<String> thirdLegalUrl = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (String) new ConfigValueGetter("imagine.thirdLegalUrl").invoke());
    // home: the help sheet's terms link and feedback address (app/home/components/ExternalLinkAction);
    // hidden values like settingU, read from the same kind of setting.
    public static final Lazy helpLink = f_2.X(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigValueGetter("imagine.helpLink"));
    public static final Lazy feedbackEmail = f_2.X(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigValueGetter("imagine.feedbackEmail"));
}
