/*
 * Converts a Resource holding standing orders into the ListState shown by the standing order list.
 * toListState switches on the resource status: loading and error map directly, while the
 * data-bearing statuses go through buildSections. buildSections groups orders by debit account in
 * first-seen order, builds one header per group from its first order, and turns each order into a
 * RecurringPaymentItem via toRecurringPaymentItem and resolveTitle. isFinished and hasData
 * classify a Resource's status for callers. All members are static, and no state is kept between
 * calls.
 */
package app.payment.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.resources.ResourceProvider;
import app.ui2.AccountFormatter;

import invoice.mapping.AgreementFrequencyFormatter;

import strings.StringLookup;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.models.aws.StandingOrderType;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.StandingOrderDto;

import status.Resource;

import strings.StringKey;

/**
 * Maps Resource of standing orders to ListState for the standing order list UI.
 *
 * SectionHeaderDetails.title uses "Name (number)" when the debit AccountDto is available and falls
 * back to the formatted account number when it is not.
 *
 * SectionHeaderDetails.contentDescription uses AccountFormatter.accountDtoLabel, or
 * AccountFormatter.formatAccountDescription when no AccountDto is available.
 *
 * RecurringPaymentItem order title is resolved by StandingOrderType:
 * - PAYMENT_ORDER / FUNDS_ORDER: beneficiary name or formatted account number
 * - SAVINGS_ORDER / TRANSFER_ORDER: destination account name + number
 */
public abstract class StandingOrderListMapper {

    /**
     * Groups orders by debit account and wraps them in SectionItem objects.
     */
    private static final List buildSections(ResourceProvider applicationContextService, List orders) {
        // Sections come out in the order each debit account first appears, and rows within a
        // section keep their input order.
        ArrayList sections = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) groupByDebitAccount(orders).entrySet()) {
            String debitNumber = (String) entry.getKey();
            List sectionOrders = (List) entry.getValue();
            ArrayList items = new ArrayList<>();
            for (StandingOrderDto dto : (List<StandingOrderDto>) sectionOrders) {
                items.add(toRecurringPaymentItem(dto, applicationContextService));
            }
            // Only the first order's internal debit account drives the header; other orders in the
            // group do not affect it. first() cannot fail here, because a group is created only
            // when an order is added to it.
            sections.add(new SectionItem(buildSectionHeader(applicationContextService, debitNumber,
                    (StandingOrderDto) CollectionsKt.first(sectionOrders)), items));
        }
        return sections;
    }

    /**
     * Derives the human-readable title for a standing order row based on its StandingOrderType.
     *
     * - PAYMENT_ORDER / FUNDS_ORDER: beneficiary name or formatted creditor account
     * - TRANSFER_ORDER / SAVINGS_ORDER: destination account name + formatted number
     */
    private static final String resolveTitle(StandingOrderDto dto) {
        // Switching on a null type throws NullPointerException; an enum constant not listed here
        // reaches the default branch and throws NoWhenBranchMatchedException.
        StandingOrderType type = dto.getStandingOrderType();
        String title;
        switch (type) {
            case PAYMENT_ORDER:
            case FUNDS_ORDER:
                // The beneficiary name wins when present; only when it is null does the title fall
                // back to the formatted creditor account number.
                title = dto.getBeneficiaryName();
                if (title == null) {
                    title = AccountNumberMasker.INSTANCE.formatAccountNumber(dto.getCreditAccountNumber());
                }
                break;
            case SAVINGS_ORDER:
            case TRANSFER_ORDER:
                {
                    AccountDto account = dto.getInternalCreditAccount();
                    // With an internal credit account, the title joins its name, a looked-up
                    // separator string, its formatted number and a closing parenthesis. Without
                    // one, the title falls back to the formatted creditor account number, as for
                    // payment orders.
                    if (account != null) {
                        String name = account.getName();
                        String formattedNumber = AccountNumberMasker.INSTANCE.formatAccountNumber(account.getAccountNumber());
                        title = name + StringLookup.get(14187) + formattedNumber + ")";
                        break;
                    }
                    title = AccountNumberMasker.INSTANCE.formatAccountNumber(dto.getCreditAccountNumber());
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return title;
    }

    /**
     * Groups orders by debit account number, keeping the order of first appearance.
     */
    private static final Map groupByDebitAccount(List orders) {
        // LinkedHashMap keeps keys in insertion order. Example: orders debited from A, B, A give A
        // holding the first and third orders, then B holding the second. A null debit number forms
        // a group of its own.
        Map groups = new LinkedHashMap<>();
        for (Object order : orders) {
            String debitNumber = ((StandingOrderDto) order).getDebitAccountNumber();
            Object group = groups.get(debitNumber);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(debitNumber, group);
            }
            ((List) group).add(order);
        }
        return groups;
    }

    /**
     * The formatted debit number appears in the title in both branches; only the description
     * source changes with whether the account object is present.
     */
    private static final SectionHeaderDetails buildSectionHeader(ResourceProvider applicationContextService,
            String debitNumber, StandingOrderDto firstOrder) {
        AccountDto accountDto = firstOrder.getInternalDebitAccount();
        String formattedNumber = AccountNumberMasker.INSTANCE.formatAccountNumber(debitNumber);
        return accountDto == null
                ? new SectionHeaderDetails(formattedNumber,
                        AccountFormatter.INSTANCE.formatAccountDescription(applicationContextService, debitNumber))
                : new SectionHeaderDetails(accountDto.getName() + " (" + formattedNumber + ")",
                        AccountFormatter.INSTANCE.accountDtoLabel(applicationContextService, accountDto));
    }

    /**
     * Whether this Resource has reached a terminal state (SUCCESS or ERROR).
     */
    public static final boolean isFinished(Resource resource) {
        // Example: LOADING and PARTIAL_SUCCESS count as not finished, SUCCESS and ERROR as
        // finished; any unlisted status throws NoWhenBranchMatchedException.
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Status status = resource.getStatus();
        boolean finished = true;
        switch (status) {
            case PARTIAL_SUCCESS:
            case LOADING:
                finished = false;
                break;
            case SUCCESS:
            case ERROR:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return finished;
    }

    /**
     * True when the resource reached SUCCESS or PARTIAL_SUCCESS.
     */
    public static final boolean hasData(Resource resource) {
        // PARTIAL_SUCCESS counts as having data even though isFinished reports it as not finished,
        // so a status can have data without being finished.
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Status status = resource.getStatus();
        boolean hasData = true;
        switch (status) {
            case PARTIAL_SUCCESS:
            case SUCCESS:
                break;
            case LOADING:
            case ERROR:
                hasData = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return hasData;
    }

    private static final RecurringPaymentItem toRecurringPaymentItem(StandingOrderDto dto,
            ResourceProvider applicationContextService) {
        // Frequency text is localized from the agreement frequency and the next payment date. A
        // null message becomes an empty string to pass RecurringPaymentItem's non-null checks.
        String agreementId = dto.getAgreementId();
        String frequency = AgreementFrequencyFormatter.formatAgreementFrequencyLocalized(dto.getFrequency(),
                applicationContextService, dto.getNextPaymentDate());
        String message = dto.getMessage();
        String messageText = message == null ? "" : message;
        String title = resolveTitle(dto);
        // Every row gets the same action description resource string.
        String actionContentDescription = applicationContextService.getString(StringKey.RECURRING_PAYMENT_ACTION_DESCRIPTION);
        BigDecimal amount = dto.getAmount().getValue();
        String currency = dto.getAmount().getCurrency();
        return new RecurringPaymentItem(agreementId, frequency, messageText, title, amount, currency,
                actionContentDescription);
    }

    /**
     * Converts a Resource of standing orders into a ListState for the UI.
     */
    public static final ListState toListState(Resource resource, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        Status status = resource.getStatus();
        ListState listState;
        switch (status) {
            // Partial and full success are treated alike: both build sections from whatever data
            // is present.
            case PARTIAL_SUCCESS:
            case SUCCESS:
                {
                    List orders = (List) resource.getData();
                    // A null data list and an empty one both yield ListState.Empty, so Content
                    // always holds at least one section.
                    listState = (orders == null || ((Collection) orders).isEmpty())
                            ? ListState.Empty.INSTANCE
                            : new ListState.Content(buildSections(applicationContextService, orders));
                    break;
                }
            case LOADING:
                listState = ListState.Loading.INSTANCE;
                break;
            case ERROR:
                // The resource's error is passed into ListState.Error unchanged.
                listState = new ListState.Error(resource.getError());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return listState;
    }
}
