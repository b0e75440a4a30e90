/*
 * Gives fixed names to theme attribute IDs. Each value names a theme slot, not a colour, so a
 * caller resolves it through a Context's theme and gets whatever that theme assigns.
 */
package app.constants;

import no.mivarex.minbank.R;

/**
 * The theme attributes that callers name, each the app's resource of the same name.
 */
public final class ColorAttrs {
    public static final int activeText = R.attr.activeText;
    public static final int defaultTextColor = R.attr.defaultTextColor;
    public static final int iconTint = R.attr.iconTint;
    public static final int inactiveText = R.attr.inactiveText;
    public static final int itemBackground = R.attr.itemBackground;
    public static final int secondaryToolbarColor = R.attr.secondaryToolbarColor;
    public static final int success_default = R.attr.success_default;
    public static final int success_lighter = R.attr.success_lighter;
    public static final int toolbarColor = R.attr.toolbarColor;

    /**
     * Private so the class is never instantiated and only its static IDs are used.
     */
    private ColorAttrs() {
    }
}
