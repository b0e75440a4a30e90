/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagF3On extends ConfigConstant<Boolean> {
    public static final FlagF3On INSTANCE = new FlagF3On();

    private FlagF3On() {
        super(boolean.class, StringLookup.decode(13744), true);
    }
}
