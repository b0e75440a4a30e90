/*
 * Gives fixed names to drawable and theme attribute IDs for icons, illustrations and similar
 * graphics. The two kinds sit side by side, sorted by name, so the R prefix of each line, not its
 * place or name, shows whether it loads directly or is first resolved through the current theme.
 */
package app.constants2;

import no.mivarex.minbank.R;

/**
 * The drawables and theme attributes that callers name, each the app's resource of the same name.
 */
public final class IconRes {
    /**
     * Drawables like these are loaded with ContextCompat.getDrawable, with no theme resolution of
     * the ID itself.
     */
    public static final int ACCOUNTS_AVA = R.drawable.ACCOUNTS_AVA;
    public static final int ARCHIVE_INFO = R.drawable.ARCHIVE_INFO;
    public static final int CONSENT_ERROR = R.drawable.CONSENT_ERROR;
    public static final int CONTACT = R.drawable.CONTACT;
    public static final int EMPTY_STATE_ICON = R.drawable.EMPTY_STATE_ICON;
    /**
     * EmptyInbox is a theme attribute among drawables; resolving it through the theme gives the
     * resource the current theme assigns.
     */
    public static final int EmptyInbox = R.attr.EmptyInbox;
    public static final int TASKS = R.drawable.TASKS;
    public static final int appBlockIcon = R.attr.appBlockIcon;
    public static final int arrowBack = R.drawable.arrowBack;
    /**
     * The avatar background and text colour entries for the first, second and third range are
     * drawable resources despite their colour names, so they are loaded as drawables, not with
     * getColor.
     */
    public static final int avatarBackgroundColorFirstRange = R.drawable.avatarBackgroundColorFirstRange;
    public static final int avatarBackgroundColorSecondRange = R.drawable.avatarBackgroundColorSecondRange;
    public static final int avatarBackgroundColorThirdRange = R.drawable.avatarBackgroundColorThirdRange;
    public static final int avatarTextColorFirstRange = R.drawable.avatarTextColorFirstRange;
    public static final int avatarTextColorSecondRange = R.drawable.avatarTextColorSecondRange;
    public static final int avatarTextColorThirdRange = R.drawable.avatarTextColorThirdRange;
    public static final int avatarViewStyle = R.drawable.avatarViewStyle;
    public static final int car = R.drawable.car;
    public static final int carLoanCardIcon = R.attr.carLoanCardIcon;
    /**
     * cardIcon here is a theme attribute, whereas DimenResources.cardIcon is a drawable with its
     * own ID; the two are not interchangeable.
     */
    public static final int cardIcon = R.attr.cardIcon;
    public static final int cardIconAttr = R.attr.cardIconAttr;
    public static final int cardPromoGraphic = R.attr.cardPromoGraphic;
    public static final int close = R.drawable.close;
    public static final int consumer_finance_promo = R.drawable.consumer_finance_promo;
    public static final int creditCardPrimary = R.drawable.creditCardPrimary;
    public static final int creditCardSecondary = R.drawable.creditCardSecondary;
    /**
     * creditCheckIllustration, emptyListIllustration, noTransactionsIllustration,
     * savingsIllustration and signingDoneIllustration here are attributes, while the illustrations
     * in AttributeIds are drawables, so the same kind of graphic is read in two ways.
     */
    public static final int creditCheckIllustration = R.attr.creditCheckIllustration;
    public static final int depositPrimary = R.drawable.depositPrimary;
    public static final int depositSecondary = R.drawable.depositSecondary;
    /**
     * dragTint, dropAllowedTint and dropBlockedTint are attributes; the tint each yields depends
     * on the theme that resolves it.
     */
    public static final int dragTint = R.attr.dragTint;
    public static final int dropAllowedTint = R.attr.dropAllowedTint;
    public static final int dropBlockedTint = R.attr.dropBlockedTint;
    public static final int emptyHistoryIcon = R.drawable.emptyHistoryIcon;
    public static final int emptyIcon = R.drawable.emptyIcon;
    public static final int emptyListIllustration = R.attr.emptyListIllustration;
    public static final int emptyPaymentInfoIcon = R.attr.emptyPaymentInfoIcon;
    public static final int emptyPosterIcon = R.attr.emptyPosterIcon;
    public static final int emptyState = R.drawable.emptyState;
    public static final int emptyStateBackground = R.attr.emptyStateBackground;
    public static final int error = R.drawable.error;
    public static final int errorIcon = R.drawable.errorIcon;
    public static final int errorPosterIcon = R.attr.errorPosterIcon;
    /**
     * fixedLabel, fixedSubtitle and the savings and spending label and subtitle entries below are
     * drawables, not strings, despite their text-like names.
     */
    public static final int fixedLabel = R.drawable.fixedLabel;
    public static final int fixedSubtitle = R.drawable.fixedSubtitle;
    public static final int fundsErrorIcon = R.drawable.fundsErrorIcon;
    /**
     * graphArc, graphCircle and graphDot are attributes, so a graph drawn with them changes with
     * the theme that resolves them.
     */
    public static final int graphArc = R.attr.graphArc;
    public static final int graphCircle = R.attr.graphCircle;
    public static final int graphDot = R.attr.graphDot;
    public static final int headerImage = R.attr.headerImage;
    public static final int headerLogo = R.attr.headerLogo;
    public static final int headerMask = R.attr.headerMask;
    public static final int ic_empty_state = R.drawable.ic_empty_state;
    /**
     * ic_empty_state, EMPTY_STATE_ICON, emptyIcon and emptyState are four separate drawable IDs;
     * swapping one for another changes which resource a screen shows.
     */
    public static final int ic_error_state = R.drawable.ic_error_state;
    // A tip's small icon (TipsData.smallImageId: the tips card resolves it as a theme attribute).
    public static final int ic_tip_bottom_menu = R.attr.ic_tip_bottom_menu;
    public static final int ic_tip_drag_n_drop = R.attr.ic_tip_drag_n_drop;
    public static final int ic_tip_external_provider = R.attr.ic_tip_external_provider;
    public static final int ic_tip_hero = R.attr.ic_tip_hero;
    public static final int ic_tip_invoice_scanner = R.attr.ic_tip_invoice_scanner;
    public static final int ic_tip_seasonal_theme = R.attr.ic_tip_seasonal_theme;
    public static final int ic_tip_swipe_pay = R.attr.ic_tip_swipe_pay;
    public static final int ic_tip_voting = R.attr.ic_tip_voting;
    public static final int ic_tip_widget = R.attr.ic_tip_widget;
    public static final int inboxFeatureCardIcon = R.attr.inboxFeatureCardIcon;
    public static final int infoIcon = R.drawable.infoIcon;
    public static final int insurancePromoCardIcon = R.attr.insurancePromoCardIcon;
    public static final int insurancePromoIcon = R.attr.insurancePromoIcon;
    public static final int loanPrimary = R.drawable.loanPrimary;
    public static final int loanSecondary = R.drawable.loanSecondary;
    /**
     * lock and logo are attributes placed between drawables, and need theme resolution like the
     * other attributes.
     */
    public static final int lock = R.attr.lock;
    public static final int logInSuccess = R.drawable.logInSuccess;
    public static final int logo = R.attr.logo;
    public static final int mortgageCalculatorImage = R.drawable.mortgageCalculatorImage;
    public static final int mortgage_promo = R.drawable.mortgage_promo;
    public static final int movedPromoImage = R.drawable.movedPromoImage;
    public static final int noTransactionsIllustration = R.attr.noTransactionsIllustration;
    public static final int prideThemeFeatureCardIcon = R.drawable.prideThemeFeatureCardIcon;
    public static final int promoIcon = R.attr.promoIcon;
    public static final int promoImage = R.attr.promoImage;
    public static final int promotionIcon = R.drawable.promotionIcon;
    public static final int savingsIllustration = R.attr.savingsIllustration;
    public static final int savingsLabel = R.drawable.savingsLabel;
    public static final int savingsPrimary = R.drawable.savingsPrimary;
    public static final int savingsSecondary = R.drawable.savingsSecondary;
    public static final int savingsSubtitle = R.drawable.savingsSubtitle;
    public static final int signingDoneIllustration = R.attr.signingDoneIllustration;
    public static final int spendingLabel = R.drawable.spendingLabel;
    public static final int spendingSubtitle = R.drawable.spendingSubtitle;
    public static final int student_loan_promo = R.drawable.student_loan_promo;
    public static final int success = R.drawable.success;
    public static final int u = R.drawable.u;
    public static final int unsecured_promo = R.drawable.unsecured_promo;
    public static final int valueCheckCardImage = R.attr.valueCheckCardImage;
    public static final int vippsIconTint = R.drawable.vippsIconTint;
    /**
     * warning holds R.drawable.warning, the same ID as DimenResources.warning, so both constants
     * load the one drawable and a change to that resource shows through either.
     */
    public static final int warning = R.drawable.warning;

    /**
     * Private so the class only serves its static IDs.
     */
    private IconRes() {
    }
}
