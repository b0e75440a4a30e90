/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagD3Off extends ConfigConstant<Boolean> {
    public static final FlagD3Off INSTANCE = new FlagD3Off();

    private FlagD3Off() {
        super(boolean.class, StringLookup.decode(13243), false);
    }
}
