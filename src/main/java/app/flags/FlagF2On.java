/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagF2On extends ConfigConstant<Boolean> {
    public static final FlagF2On INSTANCE = new FlagF2On();

    private FlagF2On() {
        super(boolean.class, StringLookup.decode(13730), true);
    }
}
