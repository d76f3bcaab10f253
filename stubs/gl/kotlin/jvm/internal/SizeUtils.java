// Stand-in for the GL photo-editing library's size limit (kotlin.jvm.internal.SizeUtils, relocated),
// which is not in the tree: ads.geometry.Dimensions.scaleTo divides by it. The limit given is taken as
// the largest side as it is.
package kotlin.jvm.internal;

public final class SizeUtils {
    private SizeUtils() {}

    public static float toMaxSize(int maxDimension) {
        return (float) maxDimension;
    }
}
