/*
 * Colour palette value type: the constructor copies 34 long arguments one to one into final
 * fields, and equals, hashCode and toString each walk those fields in declaration order. Ten of
 * the colours also have getters; the rest are read through their public fields. A variant with one
 * colour changed needs a new instance built with all 34 arguments.
 */
package app.theme;

import androidx.compose.foundation.b_2;
import androidx.compose.runtime.changelist.a_2;

import lo.e_2;

/**
 * Immutable set of 34 theme colours. Each is kept as the packed long form of a Compose Color, so
 * equality and hashing go through the packed value and printing through Color. Two palettes are equal only when
 * all 34 values match. Adding a colour means changing the field list, the constructor, equals,
 * hashCode and toString together. Otherwise two palettes that differ only in the new colour
 * compare equal and print the same.
 */
public final class ImagineColorPalette {

    /**
     * The three surface colours lead the parameter list, so surface is the first argument at every
     * call site and the seed of hashCode.
     */
    public final long surface;
    /**
     * surfaceBright is the first field passed to b_2.c in hashCode, at the innermost call.
     */
    public final long surfaceBright;
    public final long surfaceDim;


    //containers
    public final long surfaceContainerFixed;
    /**
     * Getters exist for only ten colours: surface, surfaceContainerLow, onSurface,
     * onSurfaceVariant1, onSurfaceVariant2, primary, primaryVariant, outlineActive,
     * outlineNonActive and error; each returns the stored long unchanged.
     */
    public final long getSurfaceContainerLow() {
        return surfaceContainerLow;
    }

    /**
     * The container colours run from Fixed through Low, Medium and High to Highest, which is also
     * their order as constructor parameters.
     */
    public final long surfaceContainerLow;
    public final long surfaceContainerMedium;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;


    /**
     * Five colours with the on prefix follow the surface and container groups in every member that
     * walks the fields.
     */
    public final long onSurface;
    public final long onSurfaceVariant1;
    public final long getOnSurfaceVariant2() {
        return onSurfaceVariant2;
    }

    public final long onSurfaceVariant2;
    /**
     * onSurfaceContainerHighest and onSurfaceContainerFixed close the on-surface group as
     * arguments 12 and 13.
     */
    public final long onSurfaceContainerHighest;
    public final long onSurfaceContainerFixed;

    public final long getPrimary() {
        return primary;
    }

    public final long getPrimaryVariant() {
        return primaryVariant;
    }

    /**
     * primary, primaryVariant, onPrimary, inversePrimary and onInversePrimary come after
     * onSurfaceContainerFixed and before outlineActive as parameters.
     */
    public final long primary;
    public final long primaryVariant;
    public final long onPrimary;
    public final long inversePrimary;
    public final long onInversePrimary;
    public final long getOutlineActive() {
        return outlineActive;
    }

    public final long getSurface() {
        return surface;
    }

    //outlines
    public final long outlineActive;
    /**
     * The two outline colours are passed as the nineteenth and twentieth constructor arguments.
     */
    public final long outlineNonActive;
    public final long getOutlineNonActive() {
        return outlineNonActive;
    }

    public final long getOnSurface() {
        return onSurface;
    }

    public final long getOnSurfaceVariant1() {
        return onSurfaceVariant1;
    }

    public final long getError() {
        return error;
    }

    /**
     * error, success and warning each have four colours in the same order: base, on, container and
     * on container, taking arguments 21 to 32.
     */
    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long onErrorContainer;
    /**
     * success through onSuccessContainer are arguments 25 to 28.
     */
    public final long success;
    public final long onSuccess;
    public final long successContainer;
    public final long onSuccessContainer;
    /**
     * warning through onWarningContainer are arguments 29 to 32.
     */
    public final long warning;
    public final long onWarning;
    public final long warningContainer;
    public final long onWarningContainer;


    /**
     * premium and onPremium are the last two arguments; onPremium is also the one added outside
     * the nested calls in hashCode.
     */
    public final long premium;
    public final long onPremium;

    /**
     * Every parameter is a long, so swapping two arguments at a call site still compiles and
     * silently exchanges those colours; callers must follow the parameter order exactly.
     */
    public ImagineColorPalette(long surface, long surfaceBright, long surfaceDim, long surfaceContainerFixed, long surfaceContainerLow, long surfaceContainerMedium, long surfaceContainerHigh, long surfaceContainerHighest, long onSurface, long onSurfaceVariant1, long onSurfaceVariant2, long onSurfaceContainerHighest, long onSurfaceContainerFixed, long primary, long primaryVariant, long onPrimary, long inversePrimary, long onInversePrimary, long outlineActive, long outlineNonActive, long error, long onError, long errorContainer, long onErrorContainer, long success, long onSuccess, long successContainer, long onSuccessContainer, long warning, long onWarning, long warningContainer, long onWarningContainer, long premium, long onPremium) {
        this.surface = surface;
        this.surfaceBright = surfaceBright;
        this.surfaceDim = surfaceDim;
        this.surfaceContainerFixed = surfaceContainerFixed;
        this.surfaceContainerLow = surfaceContainerLow;
        this.surfaceContainerMedium = surfaceContainerMedium;
        this.surfaceContainerHigh = surfaceContainerHigh;
        this.surfaceContainerHighest = surfaceContainerHighest;
        this.onSurface = onSurface;
        this.onSurfaceVariant1 = onSurfaceVariant1;
        this.onSurfaceVariant2 = onSurfaceVariant2;
        this.onSurfaceContainerHighest = onSurfaceContainerHighest;
        this.onSurfaceContainerFixed = onSurfaceContainerFixed;
        this.primary = primary;
        this.primaryVariant = primaryVariant;
        this.onPrimary = onPrimary;
        this.inversePrimary = inversePrimary;
        this.onInversePrimary = onInversePrimary;
        this.outlineActive = outlineActive;
        this.outlineNonActive = outlineNonActive;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.success = success;
        this.onSuccess = onSuccess;
        this.successContainer = successContainer;
        this.onSuccessContainer = onSuccessContainer;
        this.warning = warning;
        this.onWarning = onWarning;
        this.warningContainer = warningContainer;
        this.onWarningContainer = onWarningContainer;
        this.premium = premium;
        this.onPremium = onPremium;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same instance returns true without comparing any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ImagineColorPalette)) {
            return false;
        }
        // The cast cannot fail after the instanceof check above.
        ImagineColorPalette imagineColorPalette = (ImagineColorPalette) obj;
        // && stops at the first field that differs, and == on the longs means every field must
        // match bit for bit.
        return surface == imagineColorPalette.surface && surfaceBright == imagineColorPalette.surfaceBright && surfaceDim == imagineColorPalette.surfaceDim && surfaceContainerFixed == imagineColorPalette.surfaceContainerFixed && surfaceContainerLow == imagineColorPalette.surfaceContainerLow && surfaceContainerMedium == imagineColorPalette.surfaceContainerMedium && surfaceContainerHigh == imagineColorPalette.surfaceContainerHigh && surfaceContainerHighest == imagineColorPalette.surfaceContainerHighest && onSurface == imagineColorPalette.onSurface && onSurfaceVariant1 == imagineColorPalette.onSurfaceVariant1 && onSurfaceVariant2 == imagineColorPalette.onSurfaceVariant2 && onSurfaceContainerHighest == imagineColorPalette.onSurfaceContainerHighest && onSurfaceContainerFixed == imagineColorPalette.onSurfaceContainerFixed && primary == imagineColorPalette.primary && primaryVariant == imagineColorPalette.primaryVariant && onPrimary == imagineColorPalette.onPrimary && inversePrimary == imagineColorPalette.inversePrimary && onInversePrimary == imagineColorPalette.onInversePrimary && outlineActive == imagineColorPalette.outlineActive && outlineNonActive == imagineColorPalette.outlineNonActive && error == imagineColorPalette.error && onError == imagineColorPalette.onError && errorContainer == imagineColorPalette.errorContainer && onErrorContainer == imagineColorPalette.onErrorContainer && success == imagineColorPalette.success && onSuccess == imagineColorPalette.onSuccess && successContainer == imagineColorPalette.successContainer && onSuccessContainer == imagineColorPalette.onSuccessContainer && warning == imagineColorPalette.warning && onWarning == imagineColorPalette.onWarning && warningContainer == imagineColorPalette.warningContainer && onWarningContainer == imagineColorPalette.onWarningContainer && premium == imagineColorPalette.premium && onPremium == imagineColorPalette.onPremium;
    }

    @Override
    public final int hashCode() {
        // Read from the inside out: the innermost call starts from Long.hashCode(surface) times
        // 31, each enclosing b_2.c call takes the next field in declaration order from
        // surfaceBright to premium together with the running value and 31, and
        // Long.hashCode(onPremium) is added to the outermost result. A new field has to be
        // threaded into this chain at its position as well.
        return Long.hashCode(onPremium) + b_2.c(premium, b_2.c(onWarningContainer, b_2.c(warningContainer, b_2.c(onWarning, b_2.c(warning, b_2.c(onSuccessContainer, b_2.c(successContainer, b_2.c(onSuccess, b_2.c(success, b_2.c(onErrorContainer, b_2.c(errorContainer, b_2.c(onError, b_2.c(error, b_2.c(outlineNonActive, b_2.c(outlineActive, b_2.c(onInversePrimary, b_2.c(inversePrimary, b_2.c(onPrimary, b_2.c(primaryVariant, b_2.c(primary, b_2.c(onSurfaceContainerFixed, b_2.c(onSurfaceContainerHighest, b_2.c(onSurfaceVariant2, b_2.c(onSurfaceVariant1, b_2.c(onSurface, b_2.c(surfaceContainerHighest, b_2.c(surfaceContainerHigh, b_2.c(surfaceContainerMedium, b_2.c(surfaceContainerLow, b_2.c(surfaceContainerFixed, b_2.c(surfaceDim, b_2.c(surfaceBright, Long.hashCode(surface) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // All 34 colours are turned into strings through ThemeKt.colorToString before the builder
        // is started, in field order.
        String line1 = ThemeKt.colorToString(surface);
        String line2 = ThemeKt.colorToString(surfaceBright);
        String line3 = ThemeKt.colorToString(surfaceDim);
        String line4 = ThemeKt.colorToString(surfaceContainerFixed);
        String line5 = ThemeKt.colorToString(surfaceContainerLow);
        String line6 = ThemeKt.colorToString(surfaceContainerMedium);
        String line7 = ThemeKt.colorToString(surfaceContainerHigh);
        String line8 = ThemeKt.colorToString(surfaceContainerHighest);
        String line9 = ThemeKt.colorToString(onSurface);
        String line10 = ThemeKt.colorToString(onSurfaceVariant1);
        String line11 = ThemeKt.colorToString(onSurfaceVariant2);
        String line12 = ThemeKt.colorToString(onSurfaceContainerHighest);
        String line13 = ThemeKt.colorToString(onSurfaceContainerFixed);
        String line14 = ThemeKt.colorToString(primary);
        String line15 = ThemeKt.colorToString(primaryVariant);
        String line16 = ThemeKt.colorToString(onPrimary);
        String line17 = ThemeKt.colorToString(inversePrimary);
        String line18 = ThemeKt.colorToString(onInversePrimary);
        String line19 = ThemeKt.colorToString(outlineActive);
        String line20 = ThemeKt.colorToString(outlineNonActive);
        String line21 = ThemeKt.colorToString(error);
        String line22 = ThemeKt.colorToString(onError);
        String line23 = ThemeKt.colorToString(errorContainer);
        String line24 = ThemeKt.colorToString(onErrorContainer);
        String line25 = ThemeKt.colorToString(success);
        String line26 = ThemeKt.colorToString(onSuccess);
        String line27 = ThemeKt.colorToString(successContainer);
        String line28 = ThemeKt.colorToString(onSuccessContainer);
        String line29 = ThemeKt.colorToString(warning);
        String line30 = ThemeKt.colorToString(onWarning);
        String line31 = ThemeKt.colorToString(warningContainer);
        String line32 = ThemeKt.colorToString(onWarningContainer);
        String line33 = ThemeKt.colorToString(premium);
        String line34 = ThemeKt.colorToString(onPremium);
        // Each label string carries the comma and the name of the colour after it, so the builder
        // calls alternate label and value from surface to onPremium.
        StringBuilder sb = e_2.n("ImagineColorPalette(surface=", line1, ", surfaceBright=", line2, ", surfaceDim=");
        // Each following call passes a colour string, its successor's label, the next colour
        // string and the label after that.
        a_2.y(sb, line3, ", surfaceContainerFixed=", line4, ", surfaceContainerLow=");
        a_2.y(sb, line5, ", surfaceContainerMedium=", line6, ", surfaceContainerHigh=");
        a_2.y(sb, line7, ", surfaceContainerHighest=", line8, ", onSurface=");
        a_2.y(sb, line9, ", onSurfaceVariant1=", line10, ", onSurfaceVariant2=");
        a_2.y(sb, line11, ", onSurfaceContainerHighest=", line12, ", onSurfaceContainerFixed=");
        a_2.y(sb, line13, ", primary=", line14, ", primaryVariant=");
        a_2.y(sb, line15, ", onPrimary=", line16, ", inversePrimary=");
        a_2.y(sb, line17, ", onInversePrimary=", line18, ", outlineActive=");
        a_2.y(sb, line19, ", outlineNonActive=", line20, ", error=");
        a_2.y(sb, line21, ", onError=", line22, ", errorContainer=");
        a_2.y(sb, line23, ", onErrorContainer=", line24, ", success=");
        a_2.y(sb, line25, ", onSuccess=", line26, ", successContainer=");
        a_2.y(sb, line27, ", onSuccessContainer=", line28, ", warning=");
        a_2.y(sb, line29, ", onWarning=", line30, ", warningContainer=");
        a_2.y(sb, line31, ", onWarningContainer=", line32, ", premium=");
        // The last call gets the premium and onPremium strings with the closing parenthesis as its
        // final argument, and its String result is returned.
        return a_2.o(sb, line33, ", onPremium=", line34, ")");
    }
}
