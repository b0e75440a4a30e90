/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagC5On extends ConfigConstant<Boolean> {
    public static final FlagC5On INSTANCE = new FlagC5On();

    private FlagC5On() {
        super(boolean.class, StringLookup.decode(12793), true);
    }
}
