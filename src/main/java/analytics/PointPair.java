/*
 * Immutable holder of an image resource and two points, with a shared default config option
 * created once at class load.
 */
package analytics;

import android.graphics.Point;

public final class PointPair
{
    public static final presets.ConfigOption defaultConfig;
    public final ImageResource config;
    public final Point start;
    public final Point end;
    
    public PointPair(final ImageResource config, final Point start, final Point end) {
            this.config = config;
            this.start = start;
            this.end = end;
        }
    
    static {
        defaultConfig = new presets.ConfigOption(9);
    }
}
