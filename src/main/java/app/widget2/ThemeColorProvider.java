/*
 * Resolves color resources for a context. In light mode a color is returned as is; in dark mode a
 * derived color is built channel by channel, keeping the original alpha. The mode is fixed when
 * the provider is constructed.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

public final class ThemeColorProvider {

    private final Context context;
    private final boolean darkMode;

    public ThemeColorProvider(@NotNull Context context, boolean darkMode) {
        Intrinsics.checkNotNullParameter(context, StringLookup.a(13010));
        this.context = context;
        this.darkMode = darkMode;
    }

    private int darkenChannel(int channel, int amount) {
        // Math.min caps the result at 255 to keep the channel in byte range; channel 0 with amount
        // 25 gives 280, capped to 255.
        return Math.min(255 - channel + amount, 255);
    }

    public final int getThemeColor(int color) {
        return darkMode ? getDarkColor(color) : ContextCompat.getColor(context, color);
    }

    public final int getDarkColor(int color) {
        int c = ContextCompat.getColor(context, color);
        return Color.argb(Color.alpha(c),
                darkenChannel(Color.red(c), 25),
                darkenChannel(Color.green(c), 25),
                darkenChannel(Color.blue(c), 25)
        );
    }

}
