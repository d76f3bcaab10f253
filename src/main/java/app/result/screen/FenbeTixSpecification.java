/*
 * Singleton result specification; the handler chooses In_Painting routes and the Inpaint label for
 * it.
 */
package app.result.screen;

import v3.ResultSpecification;

public final class FenbeTixSpecification extends ResultSpecification {
    public static final FenbeTixSpecification INSTANCE = new FenbeTixSpecification();
}
