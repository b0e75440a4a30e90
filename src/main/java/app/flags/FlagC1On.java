/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagC1On extends ConfigConstant<Boolean> {
    public static final FlagC1On INSTANCE = new FlagC1On();

    private FlagC1On() {
        super(boolean.class, StringLookup.decode(12941), true);
    }
}
