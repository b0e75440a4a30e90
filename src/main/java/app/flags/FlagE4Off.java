/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagE4Off extends ConfigConstant<Boolean> {
    public static final FlagE4Off INSTANCE = new FlagE4Off();

    private FlagE4Off() {
        super(boolean.class, StringLookup.decode(13475), false);
    }
}
