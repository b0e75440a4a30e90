/*
 * Gathers string resource ids under fixed names so that Java callers can reach them as static
 * fields. The private constructor makes the class a holder of constants only.
 */
package app.navigation;

import no.mivarex.minbank.R;

/**
 * The string resources that callers name, each the app's resource of the same name.
 */
public final class AppBlockContentData {
    /**
     * These values are resource ids, not text; resolve them through a Context or Resources to get
     * the string.
     */
    public static final int textResId = R.string.textResId;
    public static final int c = R.string.c;
    /**
     * The fully qualified name is the same R class as the import, so these ids come from the same
     * resources as textResId and c.
     */
    public static final int webPathLinkTitle = no.mivarex.minbank.R.string.webPathLinkTitle;
    public static final int webPathLinkPath = no.mivarex.minbank.R.string.webPathLinkPath;
    public static final int callLinkTitle = no.mivarex.minbank.R.string.callLinkTitle;
    public static final int webLinkTitle = no.mivarex.minbank.R.string.webLinkTitle;
    public static final int webLinkUrl = no.mivarex.minbank.R.string.webLinkUrl;
    public static final int vehicleCardTitle = no.mivarex.minbank.R.string.vehicleCardTitle;
    public static final int vehicleCardName = no.mivarex.minbank.R.string.vehicleCardName;
    public static final int promoLabel = no.mivarex.minbank.R.string.promoLabel;
    public static final int promoDescription = no.mivarex.minbank.R.string.promoDescription;
    public static final int promoCtaLabel = no.mivarex.minbank.R.string.promoCtaLabel;
    public static final int contextUrl = no.mivarex.minbank.R.string.contextUrl;

    private AppBlockContentData() {
    }
}
