package constants;

import no.mivarex.minbank.R;

/**
 * The bundled raw resources that the debug mock sources answer from, each the app's raw resource of
 * the same name.
 */
public abstract class ConstantsHolder {
    public static int remoteConfigAuthenticated = R.raw.remoteConfigAuthenticated;
    public static int remoteConfigGuest = R.raw.remoteConfigGuest;
    public static int currencies = R.raw.currencies;
    public static int currencyRates = R.raw.currencyRates;
    public static int pdfResource = R.raw.pdfResource;
}
