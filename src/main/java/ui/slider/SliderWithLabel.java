/*
 * Composable for a slider with an optional label. Content first builds two dirty words recording,
 * per argument, whether it changed since the last composition. It then either skips the body, or
 * fills in defaults for omitted arguments and lays out a 58 dp tall BoxWithConstraints whose
 * content is SliderWithLabelContent. A SliderWithLabelWrapper registered at the end lets the
 * runtime call Content again with the resolved arguments.
 */
package ui.slider;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;
import kotlin.ranges.ClosedFloatingPointRange;

public abstract class SliderWithLabel {
    /**
     * changed covers value through trackPadding and changed1 covers thumbPadding through
     * labelColor, with three bits per argument above a reserved bit 0; defaults has one bit per
     * argument in declaration order, from 1 for value up to 524288 for labelColor.
     */
    public static final void Content(float value, Function1 onValueChange, Function0 onValueChangeFinished,
            Modifier modifier, boolean enabled, boolean showLabel, ClosedFloatingPointRange valueRange,
            int steps, Function0 label, float trackPadding, float thumbPadding, BorderStroke border,
            boolean showTracker, boolean isInverted, boolean outlined, float thumbRadius,
            long activeTrackColor, long inactiveTrackColor, long thumbColor, long labelColor,
            Composer composer, int changed, int changed1, int defaults) {
        int dirty1;
        int dirty2;
        int dirty1$iv;
        Function0 label$iv;
        Modifier modifier$iv;
        boolean enabled$iv;
        boolean showLabel$iv;
        ClosedFloatingPointRange valueRange$iv;
        int steps$iv;
        float trackPadding$iv;
        float thumbPadding$iv;
        BorderStroke border$iv;
        boolean showTracker$iv;
        boolean isInverted$iv;
        boolean outlined$iv;
        float thumbRadius$iv;
        Function0 onValueChangeFinished$iv;
        // Only onValueChange is null-checked here; a null value throws before any group is opened.
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        // The restart group opened with this key is closed by endRestartGroup below on both the
        // skip and the compose path, so a new early return would leave it unbalanced.
        Composer $composer = composer.startRestartGroup(70143302);
        // For each argument, a defaults bit writes 6 into its group. A zero caller group asks the
        // composer and writes 4 if the value differs or 2 if not, and a non-zero caller group is
        // kept as given; e.g. a changed value gives dirty1 = changed | 4.
        if ((defaults & 1) != 0) {
            dirty1 = changed | 6;
        } else {
            int dirty12 = changed & 14;
            if (dirty12 == 0) {
                dirty1 = (true != $composer.changed(value) ? 2 : 4) | changed;
            } else {
                dirty1 = changed;
            }
        }
        if ((defaults & 2) != 0) {
            dirty1 |= 48;
        } else {
            int dirty13 = changed & 112;
            if (dirty13 == 0) {
                // Function arguments are compared with changedInstance, by reference, rather than
                // with changed.
                dirty1 |= true != $composer.changedInstance(onValueChange) ? 16 : 32;
            }
        }
        if ((defaults & 4) != 0) {
            dirty1 |= 384;
        } else if ((changed & 896) == 0) {
            dirty1 |= true != $composer.changedInstance(onValueChangeFinished) ? 128 : 256;
        }
        if ((defaults & 8) != 0) {
            dirty1 |= 3072;
        } else {
            int dirty14 = changed & 7168;
            if (dirty14 == 0) {
                dirty1 |= true != $composer.changed(modifier) ? 1024 : 2048;
            }
        }
        if ((defaults & 16) != 0) {
            dirty1 |= 24576;
        } else {
            int dirty15 = changed & 57344;
            if (dirty15 == 0) {
                dirty1 |= true != $composer.changed(enabled) ? 8192 : 16384;
            }
        }
        if ((defaults & 32) != 0) {
            dirty1 |= 196608;
        } else {
            int dirty16 = changed & 458752;
            if (dirty16 == 0) {
                dirty1 |= true != $composer.changed(showLabel) ? 65536 : 131072;
            }
        }
        // valueRange has no separate defaults branch: a defaulted or unchanged range both write
        // 524288, and only a differing caller range writes 1048576.
        if ((changed & 3670016) == 0) {
            int i2 = defaults & 64;
            int dirty17 = (i2 != 0 || true != $composer.changed(valueRange)) ? 524288 : 1048576;
            dirty1 |= dirty17;
        }
        if ((defaults & 128) != 0) {
            dirty1 |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty1 |= true != $composer.changed(steps) ? 4194304 : 8388608;
        }
        if ((defaults & 256) != 0) {
            dirty1 |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty1 |= true != $composer.changedInstance(label) ? 33554432 : 67108864;
        }
        if ((defaults & 512) != 0) {
            dirty1 |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty1 |= true != $composer.changed(trackPadding) ? 268435456 : 536870912;
        }
        // dirty18 freezes the first word; the second word repeats the same layout for the
        // remaining ten arguments using changed1.
        int dirty18 = dirty1;
        if ((defaults & 1024) != 0) {
            dirty2 = changed1 | 6;
        } else {
            int dirty22 = changed1 & 14;
            if (dirty22 == 0) {
                dirty2 = changed1 | (true != $composer.changed(thumbPadding) ? 2 : 4);
            } else {
                dirty2 = changed1;
            }
        }
        if ((defaults & 2048) != 0) {
            dirty2 |= 48;
        } else {
            int dirty23 = changed1 & 112;
            if (dirty23 == 0) {
                dirty2 |= true != $composer.changed(border) ? 16 : 32;
            }
        }
        if ((defaults & 4096) != 0) {
            dirty2 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty2 |= true != $composer.changed(showTracker) ? 128 : 256;
        }
        if ((defaults & 8192) != 0) {
            dirty2 |= 3072;
        } else {
            int dirty24 = changed1 & 7168;
            if (dirty24 == 0) {
                dirty2 |= true != $composer.changed(isInverted) ? 1024 : 2048;
            }
        }
        if ((defaults & 16384) != 0) {
            dirty2 |= 24576;
        } else {
            int i3 = changed1 & 57344;
            if (i3 == 0) {
                int dirty25 = true != $composer.changed(outlined) ? 8192 : 16384;
                dirty2 |= dirty25;
            }
        }
        if ((32768 & defaults) != 0) {
            dirty2 |= 196608;
        } else if ((458752 & changed1) == 0) {
            dirty2 |= true != $composer.changed(thumbRadius) ? 65536 : 131072;
        }
        // The colour groups still record change state even though the colours get no substitute
        // defaults below and are passed through as given.
        if ((65536 & defaults) != 0) {
            dirty2 |= 1572864;
        } else if ((3670016 & changed1) == 0) {
            dirty2 |= true != $composer.changed(activeTrackColor) ? 524288 : 1048576;
        }
        if ((131072 & defaults) != 0) {
            dirty2 |= 12582912;
        } else if ((29360128 & changed1) == 0) {
            dirty2 |= true != $composer.changed(inactiveTrackColor) ? 4194304 : 8388608;
        }
        if ((262144 & defaults) != 0) {
            dirty2 |= 100663296;
        } else if ((234881024 & changed1) == 0) {
            dirty2 |= true != $composer.changed(thumbColor) ? 33554432 : 67108864;
        }
        if ((524288 & defaults) != 0) {
            dirty2 |= 805306368;
        } else if ((1879048192 & changed1) == 0) {
            dirty2 |= true != $composer.changed(labelColor) ? 268435456 : 536870912;
        }
        // Skip recomposition only when no argument changed and the composer allows skipping
        int dirty110 = dirty18 & 1533916891;
        // Masking keeps bit 0 and the low and high bit of each three-bit group, and the constant
        // is 2 in every group. The body is therefore skipped only if every group reads 2 or 6 with
        // bit 0 clear in both words; a 4 in any group or a set bit 0 forces the body to run.
        if (dirty110 != 306783378 || (dirty2 & 1533916891) != 306783378 || !$composer.getSkipping()) {
            $composer.startDefaults();
            // Defaults are recomputed when bit 0 of changed is clear or the composer marks them
            // invalid; otherwise the arguments are used as passed.
            if ((changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                onValueChangeFinished$iv = (defaults & 4) != 0 ? EmptyUnitAction.INSTANCE : onValueChangeFinished;
                modifier$iv = (defaults & 8) != 0 ? Modifier.Companion : modifier;
                enabled$iv = (defaults & 16) != 0 ? true : enabled;
                showLabel$iv = (defaults & 32) != 0 ? true : showLabel;
                valueRange$iv = (defaults & 64) != 0 ? RangesKt.rangeTo(0.0f, 1.0f) : valueRange;
                steps$iv = (defaults & 128) != 0 ? 0 : steps;
                label$iv = (defaults & 256) != 0 ? null : label;
                trackPadding$iv = (defaults & 512) != 0 ? CustomSliderKt.TrackPadding : trackPadding;
                thumbPadding$iv = (defaults & 1024) != 0 ? CustomSliderKt.ThumbPadding : thumbPadding;
                border$iv = (defaults & 2048) != 0 ? null : border;
                showTracker$iv = (defaults & 4096) == 0 ? showTracker : true;
                isInverted$iv = (defaults & 8192) == 0 ? isInverted : false;
                outlined$iv = (defaults & 16384) == 0 ? outlined : true;
                thumbRadius$iv = (defaults & 32768) != 0 ? Dp.constructor_impl(0) : thumbRadius;
                dirty1$iv = dirty18;
                // When the range was defaulted, its group bits (3670016) are cleared, so the
                // content lambda sees no change information for that argument rather than the
                // 524288 written above.
                if ((defaults & 64) != 0) {
                    dirty1$iv &= -3670017;
                }
            } else {
                // skipToGroupEnd here skips only the defaults group, leaving the rest of the body
                // to run.
                $composer.skipToGroupEnd();
                dirty1$iv = dirty18;
                if ((defaults & 64) != 0) {
                    dirty1$iv &= -3670017;
                }
                onValueChangeFinished$iv = onValueChangeFinished;
                label$iv = label;
                border$iv = border;
                modifier$iv = modifier;
                enabled$iv = enabled;
                showLabel$iv = showLabel;
                valueRange$iv = valueRange;
                steps$iv = steps;
                trackPadding$iv = trackPadding;
                thumbPadding$iv = thumbPadding;
                showTracker$iv = showTracker;
                isInverted$iv = isInverted;
                outlined$iv = outlined;
                thumbRadius$iv = thumbRadius;
            }
            $composer.endDefaults();
            // Trace events are emitted only while a trace is running and reuse the restart group
            // key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(70143302, dirty1$iv, dirty2, "com.framework.ui.components.slider.SliderWithLabel (SliderWithLabel.kt:45)");
            }
            // The 58 dp height is appended to the caller's modifier. Both resolved dirty words
            // travel into SliderWithLabelContent with the resolved arguments, while value,
            // onValueChange and the four colours go in exactly as passed.
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.height_3ABfNKs(modifier$iv, Dp.constructor_impl(58)), null, false, ComposableLambdaKt.composableLambda($composer, 1818509852, true, new SliderWithLabelContent(outlined$iv, value, showLabel$iv, enabled$iv, onValueChange, onValueChangeFinished$iv, valueRange$iv, steps$iv, label$iv, trackPadding$iv, thumbPadding$iv, border$iv, showTracker$iv, isInverted$iv, activeTrackColor, inactiveTrackColor, thumbColor, dirty1$iv, dirty2, thumbRadius$iv, labelColor)), $composer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path nothing is drawn, and the raw arguments, not defaults, are what the
            // wrapper will capture.
            $composer.skipToGroupEnd();
            onValueChangeFinished$iv = onValueChangeFinished;
            label$iv = label;
            border$iv = border;
            modifier$iv = modifier;
            enabled$iv = enabled;
            showLabel$iv = showLabel;
            valueRange$iv = valueRange;
            steps$iv = steps;
            trackPadding$iv = trackPadding;
            thumbPadding$iv = thumbPadding;
            showTracker$iv = showTracker;
            isInverted$iv = isInverted;
            outlined$iv = outlined;
            thumbRadius$iv = thumbRadius;
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The wrapper receives the resolved arguments but the unmodified changed, changed1 and
            // defaults words, not the dirty words computed above.
            scopeUpdateScope.updateScope(new SliderWithLabelWrapper(value, onValueChange, onValueChangeFinished$iv, modifier$iv, enabled$iv, showLabel$iv, valueRange$iv, steps$iv, label$iv, trackPadding$iv, thumbPadding$iv, border$iv, showTracker$iv, isInverted$iv, outlined$iv, thumbRadius$iv, activeTrackColor, inactiveTrackColor, thumbColor, labelColor, changed, changed1, defaults));
        }
    }
}
