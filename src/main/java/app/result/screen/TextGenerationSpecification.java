/*
 * Singleton result specification; the handler chooses the Saved and Full_Screen_Image_Preview
 * routes and the Txt label for it.
 */
package app.result.screen;

import v3.ResultSpecification;

public final class TextGenerationSpecification extends ResultSpecification {
    public static final TextGenerationSpecification INSTANCE = new TextGenerationSpecification();
}
