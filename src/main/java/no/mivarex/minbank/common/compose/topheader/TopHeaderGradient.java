/*
 * Paints an optional diagonal two-color background behind a Compose element. topHeaderBackground
 * adds a drawBehind step only when enabled, and at each draw that step asks buildGradient for a
 * brush with size 1 and factor 15, then fills the scope's rectangle with it.
 */
package no.mivarex.minbank.common.compose.topheader;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.TileMode;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public abstract class TopHeaderGradient {
    /**
     * Public static bridge that lets the local DrawGradient class reach the private buildGradient;
     * it adds no logic of its own.
     */
    public static final Brush access$buildGradient(long color, float size, float factor) {
        return buildGradient(color, size, factor);
    }

    // Both stops sit at the same offset, giving a hard diagonal edge between the two colors
    private static final Brush buildGradient(long color, float size, float factor) {
        long baseColor = ComposeGraphics.transparentColor();
        // With size 1 and factor 15, as passed below, end is 16 and stop is 15/16 = 0.9375, so the
        // gradient runs from (0,0) to (16,16) and the color change sits 15/16 of the way along
        // that diagonal.
        float end = size + (size * factor);
        float stop = (size * factor) / end;
        return ComposeGraphics.linearGradient(new Pair[]{new Pair(Float.valueOf(stop), baseColor), new Pair(Float.valueOf(stop), color)}, 0.0f, 0.0f, end, end);
    }

    public static final Modifier topHeaderBackground(Modifier modifier, boolean enabled, long color) {
        Intrinsics.checkNotNullParameter(modifier, StringLookup.decode(11699));
        // Captures color from the enclosing call, and each invoke builds a fresh brush before
        // drawing.
        final class DrawGradient extends Lambda<Unit> implements Function1<DrawScope, Unit> {
            DrawGradient() {
                super(1);
            }

            @Override
            public Unit invoke(DrawScope scope) {
                Intrinsics.checkNotNullParameter(scope, StringLookup.decode(3651));
                ComposeGraphics.drawRect(scope, access$buildGradient(color, 1.0F, 15.0F));
                return Unit.INSTANCE;
            }
        }
        // When disabled the modifier is returned as is, so no draw step is added.
        if (!enabled) {
            return modifier;
        }
        return modifier.then(DrawModifierKt.drawBehind(modifier, new DrawGradient()));
    }
}
