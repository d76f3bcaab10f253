package app.billing2;

import app.history.DrataNiaDaoImpl;

import com.bumptech.glide.f_2;

import zm.g_2;
import zm.h_2;

/**
 * Settings held as static lazily computed values, all created once when the class initializes.
 */
public final class Settings {

    /**
     * Shared instance; the settings themselves live in static fields.
     */
    public static final Settings instance = new Settings();
    public static final g_2 settingC;
    public static final g_2 settingD;
    public static final g_2 settingE;
    public static final g_2 settingF;
    public static final g_2 settingG;
    public static final g_2 settingH;
    public static final g_2 settingI;
    public static final g_2 settingJ;
    public static final g_2 settingK;
    public static final g_2 settingL;
    public static final g_2 settingM;
    public static final g_2 settingN;
    public static final g_2 settingO;
    public static final g_2 settingP;
    public static final g_2 settingQ;
    public static final g_2 settingR;
    public static final g_2 settingS;
    public static final g_2 settingT;
    public static final g_2 settingU;

    /**
     * Static and mutable; nothing in this class assigns it.
     */
    public static DrataNiaDaoImpl settingsStore;

    static {
        // Some lazies are created without being kept.
        h_2 mode = h_2.SYNCHRONIZED;
        // Getters 0, 5, 6, 17 and 18 are wrapped but never stored, so this class cannot read those
        // values.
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
     * The cast throws ClassCastException unless the value behind settingS is a String or null.
     */
    public static final String getSettingS() {
        return (String) settingS.getValue();
    }

    /**
     * Same cast rule as getSettingS, applied to settingU.
     */
    public static final String getSettingU() {
        return (String) settingU.getValue();
    }
}
