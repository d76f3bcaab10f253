/*
 * Holds the inclusive index range 0..1 used to cut a language tag to two characters.
 */
package app.language;

import kotlin.ranges.IntRange;

public abstract class LanguageConstants {

    public static final IntRange DEFAULT_RANGE = new IntRange(0, 1);

    static {
        new IntRange(3, 4);
    }
}
