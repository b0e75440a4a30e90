package config;

import no.mivarex.minbank.R;

/**
 * Animations of the seasonal theme, set from the app's R by the same name.
 */
public final class BudgetDetailsArgs {
    public static final int may17ProfileAnimation = R.raw.may17ProfileAnimation;

    private BudgetDetailsArgs() {
    }
}
