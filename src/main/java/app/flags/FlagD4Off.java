/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagD4Off extends ConfigConstant<Boolean> {
    public static final FlagD4Off INSTANCE = new FlagD4Off();

    private FlagD4Off() {
        super(boolean.class, StringLookup.decode(13249), false);
    }
}
