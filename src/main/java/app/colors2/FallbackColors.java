package app.colors2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

final class FallbackColors extends Lambda implements Function0 {

    /**
     * The only instance. AppColors passes it when creating localColors.
     */
    public static final FallbackColors INSTANCE = new FallbackColors();

    FallbackColors() {
        super(0);
    }

    // Default of the colors composition local: fails when no palette was provided.
    @Override
    public final ColorPalette invoke() {
        // The message text comes from StringLookup entry 9951.
        throw new IllegalStateException(StringLookup.get(9951).toString());
    }
}
