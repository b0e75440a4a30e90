/*
 * Translates a theming-service Program into the LoyaltyProgram constant of the same name; a null
 * argument fails the check before the switch.
 */
package app.loyalty;

import kotlin.NoWhenBranchMatchedException;

import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram;
import no.mivarex.eufemia.theming.service.Program;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class LoyaltyProgramMapper {
    public static LoyaltyProgram toLoyaltyProgram(Program program) {
        Intrinsics.checkNotNullParameter(program, StringLookup.get(4120));
        switch (program) {
            case DEFAULT:
                return LoyaltyProgram.DEFAULT;
            case PRIDE:
                return LoyaltyProgram.PRIDE;
            case SAGA:
                return LoyaltyProgram.SAGA;
            case LIGHT_ALTERNATIVE:
                return LoyaltyProgram.LIGHT_ALTERNATIVE;
            case PRIVATE_BANKING:
                return LoyaltyProgram.PRIVATE_BANKING;
            case SBANKEN:
                return LoyaltyProgram.SBANKEN;
            // Reached only by a Program constant with no case above, which fails with
            // NoWhenBranchMatchedException instead of returning a default program.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
