/*
 * Turns a TransactionDetailMergedDto into display models for a transaction details screen: a
 * header or banner for the top through buildDetailItem, and a list of labelled rows through
 * buildDetailList. Both branch on the display transaction type. buildDetailItem picks an icon and,
 * for income-like types, a subtitle resource, then hands off to buildItem, which asks
 * getTypeLabelRes for the icon's content description. The row list reuses formatTitle for the
 * owner-account row and isIncoming to choose incoming or outgoing labels. The object holds no
 * mutable state, so the shared INSTANCE can be called in any order.
 */
package transactions.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.models.aws.MoneyInOutIndicator;
import no.mivarex.minbank.models.aws.TransactionDisplayType;
import no.mivarex.minbank.models.aws.TransactionStatus;
import no.mivarex.minbank.models.dto.TransactionDetailMergedDto;

import app.transactiondetails.tags.DetailItem;
import app.transactiondetails.tags.DetailItems;

import app.constants.IntConstants;

import app.constants2.AttributeIdsF;
import app.constants2.ColorTokens;
import app.constants2.IconRes;
import app.constants2.SlotConstants;

import app.resources.ResourceProvider;

import app.theme.service.ThemeService;

import app.ui2.AccountFormatter;
import app.ui2.PaymentTextFormatter;

import ui.icon.TransactionInfoModel;
import ui.icon.IconData;
import ui.icon.TopHeaderToolbar;

import strings.StringLookup;

public final class TransactionDetailsMapper {
    /**
     * The class is stateless, so callers use this shared instance rather than constructing their
     * own.
     */
    public static final TransactionDetailsMapper INSTANCE = new TransactionDetailsMapper();

    /**
     * Builds the top header from the DTO: an icon with its tint and content description, the
     * formatted amount, the description, date, pending flag, theme-dependent text colour, masked
     * counterpart number, counterpart subtitle and message. A non-null subtitleStringRes produces
     * a Banner that carries that resource, and null produces a Header.
     */
    private final ui.icon.TopHeaderToolbar buildItem(
        TransactionDetailMergedDto transactionDetails,
        int iconRes,
        ResourceProvider applicationContextService,
        ThemeService themeService,
        Integer subtitleStringRes
    ) {
        // Only the VIPPS display type gets its own tint. Every other type uses the default tint,
        // including the types whose icon depends on direction.
        int iconTint = 
            transactionDetails.getDisplayTransactionType() == TransactionDisplayType.VIPPS
            ? IconRes.vippsIconTint
            : IntConstants.defaultIconTint;
        // The content description uses the same type label that getTypeLabelRes returns, so for
        // DOM_PAY, VIPPS and the default branch it differs between incoming and outgoing money.
        String iconContentDesc = applicationContextService.getString2(
            getTypeLabelRes(transactionDetails)
        );
        IconData leftIcon = new IconData(iconRes, iconTint, iconContentDesc);
        // Stays null when there is no counterpart number, so in that case the model gets no
        // subtitle.
        String subtitle = null;
        // The counterpart number feeds two fields: this formatted description and the masked
        // number below. Both are set together or both stay null.
        if (transactionDetails.getCounterPartNumber() != null) {
            String counterpartyAccountNumber = transactionDetails.getCounterPartNumber();
            subtitle = AccountFormatter.INSTANCE.formatAccountDescription(
                applicationContextService,
                counterpartyAccountNumber == null ? StringLookup.lookup(900) : counterpartyAccountNumber
            );
        }
        String amountText = MoneyFormatting.formatMoneyDefaults(transactionDetails.getDisplayAmount(), null, false, 6, null);
        String message = transactionDetails.getMessage();
        String description = transactionDetails.getDescription();
        // Masked with the same AccountNumberMasker that formatTitle uses for the owner's number,
        // so both numbers appear in the same style.
        String maskedCounterpartNumber = transactionDetails.getCounterPartNumber() != null
            ? AccountNumberMasker.INSTANCE.formatAccountNumber(transactionDetails.getCounterPartNumber())
            : null;
        // The header shows getDisplayDate. Where a booking date exists, the row list shows it as a
        // separate row.
        String date = DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate());
        // Only RESERVED counts as pending. Any other status, and null, gives false.
        boolean isPending = transactionDetails.getDisplayStatus() == TransactionStatus.RESERVED;
        // The colour is read once from the current theme and stored as an int, so a model built
        // before a dark-mode switch keeps the old colour until it is rebuilt.
        int textColor = 
            themeService.isDarkMode()
            ? applicationContextService.getInteger(ColorTokens.darkModeTextColor)
            : applicationContextService.getInteger(ColorTokens.lightModeTextColor);
        // The arguments are positional, in the model's order rather than the order read above.
        // Swapping any two Strings would still compile but would put text in the wrong slot.
        TransactionInfoModel detailData = new TransactionInfoModel(
            amountText,
            description,
            date,
            isPending,
            textColor,
            maskedCounterpartNumber,
            subtitle,
            message
        );
        // Example: SALARY passes AttributeIdsF.incomeSubtitle and gets a Banner, while TRANSFER
        // passes null and gets a Header.
        return 
            subtitleStringRes != null
                ? new TopHeaderToolbar.Banner(detailData, leftIcon, subtitleStringRes)
                : new TopHeaderToolbar.Header(detailData, leftIcon);
    }

    /**
     * Joins the owner account name and its masked number with one space. Example: the name
     * "Savings" with masked number M gives "Savings M". A null name becomes an empty string, so
     * the result is " M", starting with the separating space.
     */
    public final String formatTitle(TransactionDetailMergedDto transactionDetails) {
        Object[] args = new Object[2];
        String accountName = transactionDetails.getOwnerAccountName();
        args[0] = accountName != null ? accountName : "";
        args[1] = AccountNumberMasker.INSTANCE.formatAccountNumber(transactionDetails.getOwnerAccountNumber());
        return String.format("%s %s", Arrays.copyOf(args, args.length));
    }

    /**
     * Builds the labelled rows for the details list. Each type branch adds an account row, then a
     * reference row when getKid is non-null, then date rows. After the switch, a message row is
     * added. The order of the add calls is the order on screen, so moving one changes the layout.
     */
    public final DetailItems buildDetailList(
            TransactionDetailMergedDto transactionDetails,
            ResourceProvider applicationContextService
    ) {
        // Computed up front for every type. A null owner name is replaced by an empty string. Only
        // the outgoing account rows use it, as their third value; the MORSOM_SPARING and VIPPS
        // rows never do.
        String accountNameWithNo = AccountFormatter.INSTANCE.accountNameWithNumber(applicationContextService,
                transactionDetails.getOwnerAccountName() != null ? transactionDetails.getOwnerAccountName() : "",
                transactionDetails.getOwnerAccountNumber());

        List<DetailItem> resultItems = new ArrayList();
        // This is a switch on an enum, so a null display type throws NullPointerException here.
        switch (transactionDetails.getDisplayTransactionType()) {
            // MORSOM_SPARING adds an account row labelled by direction, with no third value in
            // either direction. Then come an optional reference row, a payment-date row when a
            // booking date exists, and finally the display date.
            case MORSOM_SPARING:
                if (isIncoming(transactionDetails)) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.incomingAccountLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                } else {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                }

                // Every branch repeats this reference row: the raw getKid value, with
                // PaymentTextFormatter.formatKid of it as the third value. Only null is filtered
                // out, so an empty but non-null value still adds a row.
                String savingsKid = transactionDetails.getKid();
                if (savingsKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            savingsKid,
                            PaymentTextFormatter.formatKid(savingsKid)
                    ));
                }
                // Watch the labels: getBookingDate fills the payment-date row, and getDisplayDate
                // fills the booking-date row that follows.
                if (transactionDetails.getBookingDate() != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.paymentDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                            null
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.bookingDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // For card and ATM types, the outgoing account row carries accountNameWithNo as its
            // third value. The only date row is the display date, labelled as the transaction
            // date, and the booking date is never shown.
            case DEBIT_CARD:
            case VISA_CARD:
            case CREDIT_CARD:
            case UBETJENT:
            case ATM:
                if (isIncoming(transactionDetails)) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.incomingAccountLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                } else {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                            formatTitle(transactionDetails),
                            accountNameWithNo
                    ));
                }
                String cardKid = transactionDetails.getKid();
                if (cardKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            cardKid,
                            PaymentTextFormatter.formatKid(cardKid)
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.transactionDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // LOAN always uses the outgoing label, whatever isIncoming says, and like the card
            // types it shows only the transaction date.
            case LOAN:
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                        formatTitle(transactionDetails),
                        accountNameWithNo
                ));
                String loanKid = transactionDetails.getKid();
                if (loanKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            loanKid,
                            PaymentTextFormatter.formatKid(loanKid)
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.transactionDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // SALARY and PENSION show the booking date as the payment date when it exists, but add
            // no row for the display date. INCOME has no case in this switch and falls to default,
            // although buildDetailItem and getTypeLabelRes group it with these two.
            case SALARY:
            case PENSION:
                if (isIncoming(transactionDetails)) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.incomingAccountLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                } else {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                            formatTitle(transactionDetails),
                            accountNameWithNo
                    ));
                }
                String incomeKid = transactionDetails.getKid();
                if (incomeKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            incomeKid,
                            PaymentTextFormatter.formatKid(incomeKid)
                    ));
                }
                if (transactionDetails.getBookingDate() != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.paymentDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                            null
                    ));
                }
                break;
            // INT_PAY, like LOAN, always labels the account row as outgoing. It then adds the same
            // optional payment date and the booking-date row as the payment types.
            case INT_PAY:
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                        formatTitle(transactionDetails),
                        accountNameWithNo
                ));
                String intPayKid = transactionDetails.getKid();
                if (intPayKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            intPayKid,
                            PaymentTextFormatter.formatKid(intPayKid)
                    ));
                }
                if (transactionDetails.getBookingDate() != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.paymentDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                            null
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.bookingDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // DOM_PAY has the same shape as TRANSFER: an account row labelled by direction, an
            // optional reference, an optional payment date, then the booking date.
            case DOM_PAY:
                if (isIncoming(transactionDetails)) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.incomingAccountLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                } else {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                            formatTitle(transactionDetails),
                            accountNameWithNo
                    ));
                }
                String domPayKid = transactionDetails.getKid();
                if (domPayKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            domPayKid,
                            PaymentTextFormatter.formatKid(domPayKid)
                    ));
                }
                if (transactionDetails.getBookingDate() != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.paymentDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                            null
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.bookingDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // BUS_PAY labels the account row as outgoing without checking direction, as INT_PAY
            // does.
            case BUS_PAY:
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                        formatTitle(transactionDetails),
                        accountNameWithNo
                ));
                String busPayKid = transactionDetails.getKid();
                if (busPayKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            busPayKid,
                            PaymentTextFormatter.formatKid(busPayKid)
                    ));
                }
                if (transactionDetails.getBookingDate() != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.paymentDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                            null
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.bookingDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // Direction chooses the label, and only the outgoing row carries accountNameWithNo.
            case TRANSFER:
                if (isIncoming(transactionDetails)) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.incomingAccountLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                } else {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                            formatTitle(transactionDetails),
                            accountNameWithNo
                    ));
                }
                String transferKid = transactionDetails.getKid();
                if (transferKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            transferKid,
                            PaymentTextFormatter.formatKid(transferKid)
                    ));
                }
                if (transactionDetails.getBookingDate() != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.paymentDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                            null
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.bookingDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // VIPPS uses its own direction labels for the account row, the same resources
            // getTypeLabelRes returns for this type, and never attaches accountNameWithNo.
            case VIPPS:
                if (isIncoming(transactionDetails)) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.vippsIncomingLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                } else {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.vippsOutgoingLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                }
                String vippsKid = transactionDetails.getKid();
                if (vippsKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            vippsKid,
                            PaymentTextFormatter.formatKid(vippsKid)
                    ));
                }
                if (transactionDetails.getBookingDate() != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.paymentDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                            null
                    ));
                }
                resultItems.add(new DetailItem(
                        applicationContextService.getString2(SlotConstants.bookingDateLabel),
                        DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                        null
                ));
                break;
            // Default covers every type not listed above, INCOME included. Unlike the other
            // branches, both date rows appear only when a booking date exists, and the first one
            // is labelled as the reserved date when the status is RESERVED. Example: a RESERVED
            // transaction with a booking date shows the reserved date and then the booking date;
            // with no booking date it shows no date row at all.
            default:
                if (isIncoming(transactionDetails)) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.incomingAccountLabel),
                            formatTitle(transactionDetails),
                            null
                    ));
                } else {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.outgoingAccountLabel),
                            formatTitle(transactionDetails),
                            accountNameWithNo
                    ));
                }
                String otherKid = transactionDetails.getKid();
                if (otherKid != null) {
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.kidLabel),
                            otherKid,
                            PaymentTextFormatter.formatKid(otherKid)
                    ));
                }
                if (transactionDetails.getBookingDate() != null) {
                    if (transactionDetails.getDisplayStatus() == TransactionStatus.RESERVED) {
                        resultItems.add(new DetailItem(
                                applicationContextService.getString2(SlotConstants.reservedDateLabel),
                                DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                                null
                        ));
                    } else {
                        resultItems.add(new DetailItem(
                                applicationContextService.getString2(SlotConstants.paymentDateLabel),
                                DateUtils.INSTANCE.formatDate(transactionDetails.getBookingDate()),
                                null
                        ));
                    }
                    resultItems.add(new DetailItem(
                            applicationContextService.getString2(SlotConstants.bookingDateLabel),
                            DateUtils.INSTANCE.formatDate(transactionDetails.getDisplayDate()),
                            null
                    ));
                }
                break;
        }
        // Runs after every branch, so when a message row is added it is always the last row. A
        // message made only of whitespace counts as blank and is skipped.
        if (!kotlin.text.StringsKt.isBlank(transactionDetails.getMessage())) {
            resultItems.add(new DetailItem(
                    applicationContextService.getString2(SlotConstants.messageLabel),
                    transactionDetails.getMessage(),
                    null
            ));
        }
        return new DetailItems(resultItems);
    }

    /**
     * Chooses the header icon for each type. For SALARY, PENSION and INCOME it also passes the
     * subtitle resource, which makes buildItem return a Banner; every other type gets a Header.
     * DOM_PAY and the default branch pick the incoming or outgoing icon through isIncoming, while
     * BUS_PAY always gets the outgoing icon.
     */
    public final ui.icon.TopHeaderToolbar buildDetailItem(
        TransactionDetailMergedDto transactionDetails,
        ResourceProvider applicationContextService,
        ThemeService themeService
    ) {
        switch (transactionDetails.getDisplayTransactionType()) {
            case MORSOM_SPARING:
                return buildItem(transactionDetails, AttributeIdsF.morsomSparingIcon, applicationContextService, themeService, null);
            case DEBIT_CARD:
            case VISA_CARD:
            case CREDIT_CARD:
            case UBETJENT:
            case ATM:
                return buildItem(transactionDetails, AttributeIdsF.cardIcon, applicationContextService, themeService, null);
            case LOAN:
                return buildItem(transactionDetails, AttributeIdsF.loanIcon, applicationContextService, themeService, null);
            case SALARY:
            case PENSION:
            case INCOME:
                return buildItem(
                        transactionDetails,
                        AttributeIdsF.incomingIcon,
                        applicationContextService,
                        themeService,
                        AttributeIdsF.incomeSubtitle
                );
            case INT_PAY:
                return buildItem(transactionDetails, AttributeIdsF.intPayIcon, applicationContextService, themeService, null);
            case DOM_PAY:
                return buildItem(
                        transactionDetails,
                        isIncoming(transactionDetails) ? AttributeIdsF.incomingIcon : AttributeIdsF.outgoingIcon,
                        applicationContextService,
                        themeService,
                        null
                );
            case BUS_PAY:
                return buildItem(transactionDetails, AttributeIdsF.outgoingIcon, applicationContextService, themeService, null);
            case TRANSFER:
                return buildItem(transactionDetails, AttributeIdsF.transferIcon, applicationContextService, themeService, null);
            case VIPPS:
                return buildItem(transactionDetails, AttributeIdsF.vippsIcon, applicationContextService, themeService, null);
            default:
                return buildItem(
                        transactionDetails,
                        isIncoming(transactionDetails) ? AttributeIdsF.incomingIcon : AttributeIdsF.outgoingIcon,
                        applicationContextService,
                        themeService,
                        null
                );
        }
    }

    /**
     * True only for MoneyInOutIndicator.INCOMING. Any other indicator, or null, is treated as
     * outgoing by every caller in this class.
     */
    public final boolean isIncoming(TransactionDetailMergedDto transactionDetails) {
        return transactionDetails.getMoneyInOutIndicator() == MoneyInOutIndicator.INCOMING;
    }

    /**
     * Returns the string resource for the transaction type, which buildItem uses as the icon's
     * content description. SALARY and INCOME share one label, while PENSION has its own. DOM_PAY,
     * VIPPS and the default branch vary with direction. Example: an incoming DOM_PAY gives
     * incomingPaymentLabel, and an outgoing one gives domPayLabel.
     */
    public final int getTypeLabelRes(TransactionDetailMergedDto transactionDetails) {
        switch (transactionDetails.getDisplayTransactionType()) {
            case MORSOM_SPARING:
                return SlotConstants.morsomSparingLabel;
            case DEBIT_CARD:
                return SlotConstants.debitCardLabel;
            case VISA_CARD:
                return SlotConstants.visaCardLabel;
            case CREDIT_CARD:
                return SlotConstants.creditCardLabel;
            case UBETJENT:
                return SlotConstants.ubetjentLabel;
            case ATM:
                return SlotConstants.atmLabel;
            case LOAN:
                return SlotConstants.loanLabel;
            case SALARY:
            case INCOME:
                return SlotConstants.salaryLabel;
            case PENSION:
                return SlotConstants.pensionLabel;
            case INT_PAY:
                return SlotConstants.intPayLabel;
            case DOM_PAY:
                return isIncoming(transactionDetails) ? SlotConstants.incomingPaymentLabel : SlotConstants.domPayLabel;
            case BUS_PAY:
                return SlotConstants.busPayLabel;
            case TRANSFER:
                return SlotConstants.transferLabel;
            case VIPPS:
                return isIncoming(transactionDetails) ? SlotConstants.vippsIncomingLabel : SlotConstants.vippsOutgoingLabel;
            default:
                return isIncoming(transactionDetails) ? SlotConstants.incomingPaymentLabel : SlotConstants.outgoingPaymentLabel;
        }
    }

    private TransactionDetailsMapper() {}
}
