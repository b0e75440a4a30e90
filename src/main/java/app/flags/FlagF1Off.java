/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value false.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagF1Off extends ConfigConstant<Boolean> {
    public static final FlagF1Off INSTANCE = new FlagF1Off();

    private FlagF1Off() {
        super(boolean.class, StringLookup.decode(13720), false);
    }
}
