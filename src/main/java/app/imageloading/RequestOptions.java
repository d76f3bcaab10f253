/*
 * A value holder for a full set of image request settings: dispatchers, decode options, fallback
 * drawables and cache policies. Unlike ImageRequestParams, the hardware and RGB_565 flags are
 * plain booleans. hashCode calls hashCode directly on the dispatchers, precision and bitmapConfig,
 * so those must be non-null, and only the three drawables may be null. equals and hashCode visit
 * the fields in the same order.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

import app.errorreport.MathUtils;

import app.image.precision.PrecisionDecider;

import bd.b_2;

import bq.e0_2;

public final class RequestOptions {
    public final e0_2 interceptorDispatcher;
    public final e0_2 fetchDispatcher;
    public final e0_2 decodeDispatcher;
    public final e0_2 transformDispatcher;
    public final PrecisionDecider precision;
    public final int scale;
    public final android.graphics.Bitmap.Config bitmapConfig;
    /**
     * A primitive, so it is always set. It is compared with == and hashed as 1231 or 1237, as is
     * allowRgb565.
     */
    public final boolean allowHardware;
    public final boolean allowRgb565;
    /**
     * The placeholder, error and fallback drawables are the only fields hashCode treats as
     * nullable.
     */
    public final Drawable placeholder;
    public final Drawable error;
    public final Drawable fallback;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    /**
     * Stores arguments without checks. Callers must pass non-null dispatchers, precision and
     * bitmapConfig, because hashCode dereferences them.
     */
    public RequestOptions(e0_2 interceptorDispatcher, e0_2 fetchDispatcher, e0_2 decodeDispatcher, e0_2 transformDispatcher, PrecisionDecider precision, int scale, android.graphics.Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy) {
        this.interceptorDispatcher = interceptorDispatcher;
        this.fetchDispatcher = fetchDispatcher;
        this.decodeDispatcher = decodeDispatcher;
        this.transformDispatcher = transformDispatcher;
        this.precision = precision;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RequestOptions) {
            RequestOptions options = (RequestOptions) other;
            // All fifteen fields must match. Primitives and the Bitmap.Config enum use ==, object
            // fields use b_2.i, and the first mismatch ends the check.
            return b_2.i(this.interceptorDispatcher, options.interceptorDispatcher) &&
                    b_2.i(this.fetchDispatcher, options.fetchDispatcher) &&
                    b_2.i(this.decodeDispatcher, options.decodeDispatcher) &&
                    b_2.i(this.transformDispatcher, options.transformDispatcher) &&
                    b_2.i(this.precision, options.precision) &&
                    this.scale == options.scale &&
                    this.bitmapConfig == options.bitmapConfig &&
                    this.allowHardware == options.allowHardware &&
                    this.allowRgb565 == options.allowRgb565 &&
                    b_2.i(this.placeholder, options.placeholder) &&
                    b_2.i(this.error, options.error) &&
                    b_2.i(this.fallback, options.fallback) &&
                    this.memoryCachePolicy == options.memoryCachePolicy &&
                    this.diskCachePolicy == options.diskCachePolicy &&
                    this.networkCachePolicy == options.networkCachePolicy;
        }
        return false;
    }

    public final int hashCode() {
        // The hash starts from the first dispatcher's hash rather than 0. Each of the other
        // fourteen fields then multiplies by 31 and adds, and overflow wraps.
        int result = this.interceptorDispatcher.hashCode();
        result = (result * 31) + this.fetchDispatcher.hashCode();
        result = (result * 31) + this.decodeDispatcher.hashCode();
        result = (result * 31) + this.transformDispatcher.hashCode();
        result = (result * 31) + this.precision.hashCode();
        // Scale and the three cache policies go through MathUtils.hashOf even when 0, unlike in
        // ImageRequestParams.
        result = (result * 31) + MathUtils.hashOf(this.scale);
        result = (result * 31) + this.bitmapConfig.hashCode();
        // Uses the same constants as Boolean.hashCode, so true adds 1231 and false adds 1237.
        result = (result * 31) + (this.allowHardware ? 1231 : 1237);
        result = (result * 31) + (this.allowRgb565 ? 1231 : 1237);
        
        int placeholderHash = this.placeholder != null ? this.placeholder.hashCode() : 0;
        result = (result * 31) + placeholderHash;
        
        int errorHash = this.error != null ? this.error.hashCode() : 0;
        result = (result * 31) + errorHash;
        
        int fallbackHash = this.fallback != null ? this.fallback.hashCode() : 0;
        result = (result * 31) + fallbackHash;
        
        result = (result * 31) + MathUtils.hashOf(this.memoryCachePolicy);
        result = (result * 31) + MathUtils.hashOf(this.diskCachePolicy);
        return (result * 31) + MathUtils.hashOf(this.networkCachePolicy);
    }
}
