/*
 * Gives fixed names to resource IDs of three kinds mixed in one class: drawables, theme attributes
 * and strings. The Java type is int for all of them, so the R prefix of each line shows the
 * lookup: drawables load directly, attributes resolve through a theme first, and strings go
 * through getString.
 */
package app.constants2;

import no.mivarex.minbank.R;

/**
 * The theme attributes and drawables that callers name, each the app's resource of the same name.
 */
public final class AttributeIds {
    /**
     * Drawable IDs such as these load as they are with ContextCompat.getDrawable, without a theme
     * lookup of the ID itself.
     */
    public static final int ICON_ERROR = R.drawable.ICON_ERROR;
    public static final int ICON_SUCCESS = R.drawable.ICON_SUCCESS;
    /**
     * Attribute IDs such as these name a slot in the theme, not a value: the caller resolves them,
     * for example with Theme.resolveAttribute, and gets the resource the current theme assigns, or
     * a false result when the theme leaves the attribute unset.
     */
    public static final int LOAN_RECIPIENT_LABEL = R.attr.LOAN_RECIPIENT_LABEL;
    public static final int RECIPIENT_LABEL = R.attr.RECIPIENT_LABEL;
    public static final int RECIPIENT_WITH_RULES_LABEL = R.attr.RECIPIENT_WITH_RULES_LABEL;
    public static final int STOP_DATE_ATTRIBUTE = R.attr.STOP_DATE_ATTRIBUTE;
    public static final int aboutTitleColor = R.attr.aboutTitleColor;
    public static final int accountsFaqIcon = R.drawable.accountsFaqIcon;
    /**
     * addAccountsIcon is an attribute while its neighbours accountsFaqIcon and appLinkIcon are
     * drawables, so rows next to each other here are not read the same way.
     */
    public static final int addAccountsIcon = R.attr.addAccountsIcon;
    public static final int appLinkIcon = R.drawable.appLinkIcon;
    public static final int attachment_icon = R.attr.attachment_icon;
    public static final int bankSwapIcon = R.drawable.bankSwapIcon;
    public static final int blockWrongAppIllustration = R.drawable.blockWrongAppIllustration;
    public static final int cardAgreementsIcon = R.drawable.cardAgreementsIcon;
    public static final int closeIcon = R.attr.closeIcon;
    public static final int currencyConverterIcon = R.attr.currencyConverterIcon;
    public static final int declinedIllustration = R.drawable.declinedIllustration;
    public static final int defaultAction = R.attr.defaultAction;
    public static final int directDebitIcon = R.drawable.directDebitIcon;
    public static final int errorIllustration = R.drawable.errorIllustration;
    public static final int errorStyle = R.attr.errorStyle;
    public static final int expiredAction = R.attr.expiredAction;
    public static final int externalLinkIcon = R.attr.externalLinkIcon;
    public static final int firstLinkIcon = R.attr.firstLinkIcon;
    public static final int firstSsoActionIcon = R.drawable.firstSsoActionIcon;
    public static final int fourthLinkIcon = R.attr.fourthLinkIcon;
    public static final int ic_back = R.drawable.ic_back;
    /**
     * ic_pil_back is a string resource despite its icon-like name, so it is read with getString.
     */
    public static final int ic_pil_back = R.string.ic_pil_back;
    public static final int iconBackground = R.attr.iconBackground;
    public static final int iconColorNegative = R.attr.iconColorNegative;
    public static final int iconPadding = R.attr.iconPadding;
    /**
     * iconSize here is a theme attribute, while DimenResources.iconSize is a drawable; the two
     * constants share a name but hold different IDs of different resource types.
     */
    public static final int iconSize = R.attr.iconSize;
    public static final int insuranceIcon = R.attr.insuranceIcon;
    public static final int j = R.drawable.j;
    public static final int linkIcon = R.drawable.linkIcon;
    public static final int loanIcon = R.attr.loanIcon;
    public static final int loanLinkIcon = R.attr.loanLinkIcon;
    public static final int manualHandlingIllustration = R.drawable.manualHandlingIllustration;
    public static final int mobileIdentityLinkIcon = R.drawable.mobileIdentityLinkIcon;
    public static final int navIcon = R.drawable.navIcon;
    public static final int navigationIcon = R.drawable.navigationIcon;
    public static final int periodIcon = R.attr.periodIcon;
    public static final int plainLinkIcon = R.attr.plainLinkIcon;
    public static final int reducedAmountIllustration = R.drawable.reducedAmountIllustration;
    public static final int renroNiaIcon = R.attr.renroNiaIcon;
    public static final int round_downpayment_24px = R.drawable.round_downpayment_24px;
    public static final int round_loan_2_24px = R.drawable.round_loan_2_24px;
    public static final int round_loan_36px = R.drawable.round_loan_36px;
    public static final int savingsIcon = R.attr.savingsIcon;
    public static final int secondLinkIcon = R.attr.secondLinkIcon;
    public static final int secondSsoActionIcon = R.drawable.secondSsoActionIcon;
    public static final int secondarySsoLinkIcon = R.drawable.secondarySsoLinkIcon;
    public static final int shareIcon = R.drawable.shareIcon;
    public static final int ssoLinkIcon = R.drawable.ssoLinkIcon;
    public static final int standingOrderIcon = R.drawable.standingOrderIcon;
    public static final int summerFestivalIcon = R.attr.summerFestivalIcon;
    /**
     * thirdLinkIcon is a drawable, while firstLinkIcon, secondLinkIcon and fourthLinkIcon above
     * are theme attributes, so the numbered link icons are not all looked up the same way.
     */
    public static final int thirdLinkIcon = R.drawable.thirdLinkIcon;
    // A tip's large image (TipsData.largeImageId: TipsFragment sets it as a drawable).
    public static final int tip_bottom_menu = R.drawable.tip_bottom_menu;
    public static final int tip_drag_n_drop = R.drawable.tip_drag_n_drop;
    public static final int tip_external_provider = R.drawable.tip_external_provider;
    public static final int tip_hero = R.drawable.tip_hero;
    public static final int tip_invoice_scanner = R.drawable.tip_invoice_scanner;
    public static final int tip_seasonal_theme = R.drawable.tip_seasonal_theme;
    public static final int tip_swipe_pay = R.drawable.tip_swipe_pay;
    public static final int tip_voting = R.drawable.tip_voting;
    public static final int tip_widget = R.drawable.tip_widget;
    public static final int toolbarIcon = R.drawable.toolbarIcon;
    /**
     * toolbarStyle is a string and toolbar_style a drawable: two resources whose names differ only
     * in case and an underscore, each read with its own getter.
     */
    public static final int toolbarStyle = R.string.toolbarStyle;
    public static final int toolbar_style = R.drawable.toolbar_style;
    public static final int transferIcon = R.attr.transferIcon;
    public static final int valueIcon = R.attr.valueIcon;
    public static final int webLinkIcon = R.drawable.webLinkIcon;

    /**
     * Private so the class is never instantiated; all of its members are static.
     */
    private AttributeIds() {
    }
}
