/*
 * A value holder for per-request image settings, each of which may be left unset: object fields as
 * null, int policy and scale fields as 0. equals compares all fifteen fields, and hashCode folds
 * the same fields in the same order with a factor of 31. The allowHardware and allowRgb565 flags
 * are boxed Booleans, so an unset flag stays distinct from false.
 */
package app.imageloading;

import androidx.lifecycle.Lifecycle;

import app.errorreport.MathUtils;

import app.image.precision.PrecisionDecider;

import bd.b_2;

import bq.e0_2;

import u1.g_2;

public final class ImageRequestParams {
    public final Lifecycle lifecycle;
    public final g_2 sizeResolver;
    /**
     * An int code. 0 counts as unset and adds nothing to the hash.
     */
    public final int cachePolicy;
    public final e0_2 interceptorDispatcher;
    public final e0_2 fetchDispatcher;
    public final e0_2 decodeDispatcher;
    public final e0_2 transformDispatcher;
    public final PrecisionDecider precision;
    /**
     * 0 counts as unset and hashes to 0 without calling MathUtils.hashOf.
     */
    public final int scale;
    public final android.graphics.Bitmap.Config bitmapConfig;
    /**
     * Boxed so that null can mean "not set", separate from Boolean.FALSE. allowRgb565 works the
     * same way.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    /**
     * The three cache policies are int codes. 0 counts as unset, like cachePolicy.
     */
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    /**
     * Stores every argument as given, with no checks or defaults, so nulls and zeros stay in the
     * fields.
     */
    public ImageRequestParams(Lifecycle lifecycle, g_2 sizeResolver, int cachePolicy, e0_2 interceptorDispatcher, e0_2 fetchDispatcher, e0_2 decodeDispatcher, e0_2 transformDispatcher, PrecisionDecider precision, int scale, android.graphics.Bitmap.Config bitmapConfig, Boolean allowHardware, Boolean allowRgb565, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy) {
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.cachePolicy = cachePolicy;
        this.interceptorDispatcher = interceptorDispatcher;
        this.fetchDispatcher = fetchDispatcher;
        this.decodeDispatcher = decodeDispatcher;
        this.transformDispatcher = transformDispatcher;
        this.precision = precision;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageRequestParams) {
            ImageRequestParams options = (ImageRequestParams) other;
            // Fields are compared in declaration order, and && stops at the first mismatch.
            // bitmapConfig is an enum, so == is value equality and also handles null on either
            // side. The other object fields go through b_2.i.
            return b_2.i(this.lifecycle, options.lifecycle) &&
                    b_2.i(this.sizeResolver, options.sizeResolver) &&
                    this.cachePolicy == options.cachePolicy &&
                    b_2.i(this.interceptorDispatcher, options.interceptorDispatcher) &&
                    b_2.i(this.fetchDispatcher, options.fetchDispatcher) &&
                    b_2.i(this.decodeDispatcher, options.decodeDispatcher) &&
                    b_2.i(this.transformDispatcher, options.transformDispatcher) &&
                    b_2.i(this.precision, options.precision) &&
                    this.scale == options.scale &&
                    this.bitmapConfig == options.bitmapConfig &&
                    b_2.i(this.allowHardware, options.allowHardware) &&
                    b_2.i(this.allowRgb565, options.allowRgb565) &&
                    this.memoryCachePolicy == options.memoryCachePolicy &&
                    this.diskCachePolicy == options.diskCachePolicy &&
                    this.networkCachePolicy == options.networkCachePolicy;
        }
        return false;
    }

    public final int hashCode() {
        // Example: if only scale is set, with MathUtils.hashOf(scale) = h, the eight fields before
        // it leave hash at 0. Each of the six after it multiplies by 31, giving h * 31^6. Int
        // overflow wraps silently.
        int hash = 0;
        
        // Unset (null or 0) fields contribute 0
        int lifecycleHash = this.lifecycle != null ? this.lifecycle.hashCode() : 0;
        hash = (hash * 31) + lifecycleHash;
        
        int sizeResolverHash = this.sizeResolver != null ? this.sizeResolver.hashCode() : 0;
        hash = (hash * 31) + sizeResolverHash;
        
        hash = (hash * 31) + (this.cachePolicy != 0 ? MathUtils.hashOf(this.cachePolicy) : 0);
        
        int interceptorHash = this.interceptorDispatcher != null ? this.interceptorDispatcher.hashCode() : 0;
        hash = (hash * 31) + interceptorHash;
        
        int fetchHash = this.fetchDispatcher != null ? this.fetchDispatcher.hashCode() : 0;
        hash = (hash * 31) + fetchHash;
        
        int decodeHash = this.decodeDispatcher != null ? this.decodeDispatcher.hashCode() : 0;
        hash = (hash * 31) + decodeHash;
        
        int transformHash = this.transformDispatcher != null ? this.transformDispatcher.hashCode() : 0;
        hash = (hash * 31) + transformHash;
        
        int precisionHash = this.precision != null ? this.precision.hashCode() : 0;
        hash = (hash * 31) + precisionHash;
        
        hash = (hash * 31) + (this.scale != 0 ? MathUtils.hashOf(this.scale) : 0);
        
        int configHash = this.bitmapConfig != null ? this.bitmapConfig.hashCode() : 0;
        hash = (hash * 31) + configHash;
        
        // A set Boolean adds Boolean.hashCode, which is 1231 for true and 1237 for false. So null,
        // true and false each hash differently.
        int hardwareHash = this.allowHardware != null ? this.allowHardware.hashCode() : 0;
        hash = (hash * 31) + hardwareHash;
        
        int rgb565Hash = this.allowRgb565 != null ? this.allowRgb565.hashCode() : 0;
        hash = (hash * 31) + rgb565Hash;
        
        hash = (hash * 31) + (this.memoryCachePolicy != 0 ? MathUtils.hashOf(this.memoryCachePolicy) : 0);
        hash = (hash * 31) + (this.diskCachePolicy != 0 ? MathUtils.hashOf(this.diskCachePolicy) : 0);
        
        // The result depends on field order. Reordering these steps changes every hash value,
        // though equal objects still hash alike.
        return (hash * 31) + (this.networkCachePolicy != 0 ? MathUtils.hashOf(this.networkCachePolicy) : 0);
    }
}
