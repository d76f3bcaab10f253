/*
 * Picks the signal provider for the base adapter from either a numeric variant or a string tag. It
 * keeps the object that provider was built on in loader, so the provider and loader share one
 * instance.
 */
package ads.adapter;

import app.ads.gma.GmaScarSignalProvider;
import app.valdatia.ValdaTiaTag;

import com.bumptech.glide.i_2;
import com.unity3d.scar.adapter.common.c_2;

import scaralternate.AlternateScarSignalProvider;

import scarbase.BaseScarAdapter;

import scardefault.DefaultScarSignalProvider;

import scartag.TagLoader;

import scartagged.TaggedScarSignalProvider;

public final class ScarAdapter extends BaseScarAdapter {
    public final int variant;
    /**
     * Holds an i_2 or a TagLoader, depending on the constructor, which is why it is typed Object.
     */
    public final Object loader;

    /**
     * Variant 1 selects GmaScarSignalProvider, 2 selects AlternateScarSignalProvider, and any
     * other value selects DefaultScarSignalProvider. Each branch builds its own i_2 with argument
     * 2.
     */
    public ScarAdapter(c_2 handler, int i) {
        super(handler);
        this.variant = i;
        if (i != 1) {
            if (i != 2) {
                i_2 errorProcessor = new i_2(2);
                this.loader = errorProcessor;
                this.signalProvider = new DefaultScarSignalProvider(errorProcessor);
                return;
            }
            i_2 errorProcessor2 = new i_2(2);
            this.loader = errorProcessor2;
            this.signalProvider = new AlternateScarSignalProvider(errorProcessor2);
            return;
        }
        i_2 errorProcessor3 = new i_2(2);
        this.loader = errorProcessor3;
        this.signalProvider = new GmaScarSignalProvider(errorProcessor3);
    }

    /**
     * Always records variant 3. Passing 3 to the int constructor still yields the default
     * provider, not the tagged one, so the two constructors are not interchangeable.
     */
    public ScarAdapter(c_2 handler, String str) {
        super(handler);
        this.variant = 3;
        ValdaTiaTag scarTag = new ValdaTiaTag(str);
        TagLoader tagLoader = new TagLoader(scarTag);
        this.loader = tagLoader;
        this.signalProvider = new TaggedScarSignalProvider(tagLoader);
    }
}
