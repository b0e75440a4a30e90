/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagE2On extends ConfigConstant<Boolean> {
    public static final FlagE2On INSTANCE = new FlagE2On();

    private FlagE2On() {
        super(boolean.class, StringLookup.decode(13459), true);
    }
}
