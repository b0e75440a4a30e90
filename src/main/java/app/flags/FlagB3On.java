/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagB3On extends ConfigConstant<Boolean> {
    public static final FlagB3On INSTANCE = new FlagB3On();

    private FlagB3On() {
        super(boolean.class, StringLookup.decode(12499), true);
    }
}
