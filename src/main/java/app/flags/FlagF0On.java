/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagF0On extends ConfigConstant<Boolean> {
    public static final FlagF0On INSTANCE = new FlagF0On();

    private FlagF0On() {
        super(boolean.class, StringLookup.decode(13707), true);
    }
}
