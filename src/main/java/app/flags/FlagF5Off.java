/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagF5Off extends ConfigConstant<Boolean> {
    public static final FlagF5Off INSTANCE = new FlagF5Off();

    private FlagF5Off() {
        super(boolean.class, StringLookup.decode(13768), false);
    }
}
