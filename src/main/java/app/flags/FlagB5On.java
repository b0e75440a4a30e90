/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagB5On extends ConfigConstant<Boolean> {
    public static final FlagB5On INSTANCE = new FlagB5On();

    private FlagB5On() {
        super(boolean.class, StringLookup.decode(12537), true);
    }
}
