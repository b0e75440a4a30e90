/*
 * Maps short illustration names to drawables whose resource names carry an illustration prefix.
 * For example, piggyBank holds R.drawable.illustrationPiggyBank.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * Illustrations the promotions show (see PromotionIllustration), by name.
 */
public final class Illustrations {
    /**
     * Here field names differ from resource names. To find the resource behind a field, prefix
     * illustration and capitalise the field name, as calculator becomes illustrationCalculator.
     */
    public static final int piggyBank = R.drawable.illustrationPiggyBank;
    public static final int calculator = R.drawable.illustrationCalculator;
    public static final int lightbulb = R.drawable.illustrationLightbulb;
    public static final int creditCards = R.drawable.illustrationCreditCards;
    public static final int rocketLaunch = R.drawable.illustrationRocketLaunch;
    public static final int surprise = R.drawable.illustrationSurprise;
    public static final int identity = R.drawable.illustrationIdentity;
    public static final int trustDevice = R.drawable.illustrationTrustDevice;

    private Illustrations() {
    }
}
