/*
 * Gathers the raw resource ids of bundled response files in one place, each a static int copied
 * from R.raw when the class initialises, so mock sources can open a file by field name. The class
 * is abstract and has no instance members, so its fields are read through the class itself.
 */
package constants;

import no.mivarex.minbank.R;

/**
 * The bundled raw resources that the debug mock sources answer from, each the app's raw resource of
 * the same name.
 */
public abstract class ConstantsHolder {
    /**
     * Each value is a resource id, not file contents; a reader opens it through Resources, for
     * example with openRawResource(remoteConfigGuest), and parses the stream itself.
     */
    public static int remoteConfigAuthenticated = R.raw.remoteConfigAuthenticated;
    public static int remoteConfigGuest = R.raw.remoteConfigGuest;
    public static int currencies = R.raw.currencies;
    public static int currencyRates = R.raw.currencyRates;
    public static int pdfResource = R.raw.pdfResource;
    public static int products = R.raw.products;
    public static int savings = R.raw.savings;
    public static int introYoung = R.raw.introYoung;
    public static int youthHomeSavings = R.raw.youthHomeSavings;
    public static int introKids = R.raw.introKids;
    public static int current = R.raw.current;
    public static int pollingInfo = R.raw.pollingInfo;
    public static int productEligibilityRes = R.raw.productEligibilityRes;
    public static int openAccount = R.raw.openAccount;
    public static int dashboardResponse = R.raw.dashboardResponse;
    public static int consentUpdateResponse = R.raw.consentUpdateResponse;
    public static int reservationUpdateResponse = R.raw.reservationUpdateResponse;
    public static int chatbotSessionResId = R.raw.chatbotSessionResId;
    public static int bodyResourceId = R.raw.bodyResourceId;
    public static int conversations = R.raw.conversations;
    public static int messages = R.raw.messages;
    public static int tasks = R.raw.tasks;
}
