/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagF4On extends ConfigConstant<Boolean> {
    public static final FlagF4On INSTANCE = new FlagF4On();

    private FlagF4On() {
        super(boolean.class, StringLookup.decode(13756), true);
    }
}
