/*
 * Re-exports forty-two string ids from R.string under identical camelCase names, so
 * HeaderBinding.x is the same id as R.string.x. The class holds no logic and cannot be
 * instantiated.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class HeaderBinding {
    public static final int accountNameLabel = R.string.accountNameLabel;
    public static final int accountNumberLabel = R.string.accountNumberLabel;
    public static final int accountsSectionTitle = R.string.accountsSectionTitle;
    public static final int availableBalance = R.string.availableBalance;
    public static final int bannerText = R.string.bannerText;
    public static final int blockCardSwitchTitle = R.string.blockCardSwitchTitle;
    /**
     * blockedCanReorderMessage, blockedCanUnblockMessage and blockedMessage are three distinct
     * ids. Choosing which one to show is left to the caller.
     */
    public static final int blockedCanReorderMessage = R.string.blockedCanReorderMessage;
    public static final int blockedCanUnblockMessage = R.string.blockedCanUnblockMessage;
    public static final int blockedMessage = R.string.blockedMessage;
    public static final int cannotBlockMessage = R.string.cannotBlockMessage;
    public static final int cardHolderLabel = R.string.cardHolderLabel;
    public static final int cardProductLabel = R.string.cardProductLabel;
    public static final int cardSettingsSubtitle = R.string.cardSettingsSubtitle;
    public static final int cardSettingsTitle = R.string.cardSettingsTitle;
    /**
     * cardSsoUrl, decreaseLimitSsoUrl and increaseLimitSsoUrl are string resource ids like the
     * rest. The int itself is not a URL: a caller resolves it through the resources to get the
     * text.
     */
    public static final int cardSsoUrl = R.string.cardSsoUrl;
    public static final int cardStatusLabel = R.string.cardStatusLabel;
    public static final int decreaseLimitSsoUrl = R.string.decreaseLimitSsoUrl;
    public static final int decreaseLimitTitle = R.string.decreaseLimitTitle;
    public static final int defaultAccountTitle = R.string.defaultAccountTitle;
    /**
     * errorDescription, errorMessage, errorPosterTitle and the failure, leftOver, payments and
     * unavailable error titles further down are each their own resource. The class does not group
     * them by screen or by cause.
     */
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorMessage = R.string.errorMessage;
    public static final int errorPosterTitle = R.string.errorPosterTitle;
    /**
     * The expired, new-card-ordered, renewed and replaced state messages are also separate ids.
     * Nothing here maps a card status to one of them, so the caller makes that choice.
     */
    public static final int expiredInfo = R.string.expiredInfo;
    public static final int expiredStateMessage = R.string.expiredStateMessage;
    public static final int expiredStatusLabel = R.string.expiredStatusLabel;
    public static final int failureErrorTitle = R.string.failureErrorTitle;
    public static final int increaseLimitSsoUrl = R.string.increaseLimitSsoUrl;
    public static final int increaseLimitTitle = R.string.increaseLimitTitle;
    public static final int leftOverErrorTitle = R.string.leftOverErrorTitle;
    public static final int linksHeader = R.string.linksHeader;
    public static final int newCardOrderedStateMessage = R.string.newCardOrderedStateMessage;
    public static final int orderNewCardButton = R.string.orderNewCardButton;
    public static final int paymentsErrorTitle = R.string.paymentsErrorTitle;
    public static final int paymentsHeading = R.string.paymentsHeading;
    public static final int promotionText = R.string.promotionText;
    public static final int renewedStateMessage = R.string.renewedStateMessage;
    public static final int replacedStateMessage = R.string.replacedStateMessage;
    public static final int retryButtonText = R.string.retryButtonText;
    public static final int switchDescription = R.string.switchDescription;
    public static final int switchTitle = R.string.switchTitle;
    public static final int unavailableErrorTitle = R.string.unavailableErrorTitle;
    public static final int warningTitle = R.string.warningTitle;

    /**
     * Fields are kept in alphabetical order and named after their resources. A new string that
     * follows both rules can be found by its resource name.
     */
    private HeaderBinding() {
    }
}
