/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagD2Off extends ConfigConstant<Boolean> {
    public static final FlagD2Off INSTANCE = new FlagD2Off();

    private FlagD2Off() {
        super(boolean.class, StringLookup.decode(13228), false);
    }
}
