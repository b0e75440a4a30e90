package view.styles;

import strings.StringLookup;

public abstract class ViewStyles {
    public static int primaryTint;
    public static int secondaryTint;
    public static int accentTint;

    // The close button's description (PaymentOverviewFragment).
    public static int close = no.mivarex.minbank.R.string.close;
    // The mortgage calculator's close button (MortgageCalculatorFragment).
    public static int closeButtonDescription = no.mivarex.minbank.R.string.closeButtonDescription;
    // The back button's description (MortgageCalculatorAboutFragment).
    public static int back_button_description = no.mivarex.minbank.R.string.back_button_description;
    public static int borderTint;

    static {
        // Runs once, on first use of ViewStyles, before any tint field is read.
        StringLookup.a(ViewStyles.class, 12);
    }

    // Resources that callers name.
    public static int becomeCustomer = no.mivarex.minbank.R.string.becomeCustomer;
    public static int back_content_description = no.mivarex.minbank.R.string.back_content_description;
    public static int accent = no.mivarex.minbank.R.string.accent;
}
