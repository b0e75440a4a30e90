/*
 * Turns pending payment data into the screen's models. toPaymentGroups sorts pending payments by
 * date and builds one PaymentGroup per date. toLeftOverTopInformation formats a hero account and
 * its balance into LeftOverTopInformation. Both are stateless static functions, and the two
 * methods with other names forward to them. All text comes from the resource provider and the
 * money and date formatters, so the state classes receive finished strings.
 */
package syreto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentItemMapper;
import no.mivarex.minbank.models.dto.AccountWithBalance;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.HeroAccountDto;
import no.mivarex.minbank.models.dto.PendingPaymentDto;
import no.mivarex.minbank.models.dto.PendingPaymentsDtoMapperKt;

import app.constants2.ApplicationStrings;
import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import phone.ValueHolder;

import kotlin.comparisons.ComparisonsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class PaymentsMapper {
    public static final List toPaymentGroups(final List pendingPayments, final PendingPaymentItemMapper pendingPaymentItemMapper) {
        Intrinsics.checkNotNullParameter(pendingPayments, StringLookup.lookup(6769));
        Intrinsics.checkNotNullParameter(pendingPaymentItemMapper, "pendingPaymentsHelpers");
        // sortedWith returns a new, stably sorted list, so payments on the same date keep their
        // input order; compareValues places a null date before any real date.
        final Iterable sortedPendingPayments = (Iterable) CollectionsKt.sortedWith((Iterable) pendingPayments, new Comparator() {
            @Override
            public final int compare(final Object a, final Object b) {
                return ComparisonsKt.compareValues(((PendingPaymentDto) a).getDate(), ((PendingPaymentDto) b).getDate());
            }
        });
        // Groups the sorted payments by date, keeping the date order
        final Map linkedHashMap = new LinkedHashMap<>();
        for (final Object next : sortedPendingPayments) {
            final LocalDate date = ((PendingPaymentDto) next).getDate();
            Object value;
            // Looks up the date's list and creates it the first time the date is seen. Because the
            // input is sorted, the map's insertion order is ascending date. For dates 3rd, 1st,
            // 3rd the map ends as 1st → [one payment] and 3rd → [two payments, in input order].
            if ((value = linkedHashMap.get(date)) == null) {
                value = new ArrayList<>();
                linkedHashMap.put(date, value);
            }
            ((List) value).add(next);
        }
        // Builds one PaymentGroup per map entry, so an empty input list yields an empty result.
        final ArrayList collection = new ArrayList<>(linkedHashMap.size());
        for (final Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            final LocalDate localDate = (LocalDate) entry.getKey();
            final List list = (List) entry.getValue();
            final String title = DateUtils.INSTANCE.formatDate(localDate);
            // Presized to the group's size. Each pending payment becomes a cell with its category
            // icon, the title from pendingPaymentItemMapper and its amount.
            final Collection cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
            final Iterator<PendingPaymentDto> iterator = ((Iterable<PendingPaymentDto>) list).iterator();
            while (iterator.hasNext()) {
                final PendingPaymentDto pendingPaymentDto = iterator.next();
                cells.add(new PaymentCell(PendingPaymentsDtoMapperKt.getCategoryIconRes(pendingPaymentDto.getCategory()), pendingPaymentItemMapper.getPaymentTitle(pendingPaymentDto), pendingPaymentDto.getAmount()));
            }
            // The group title is the date formatted by DateUtils; the built cells go into a
            // ValueHolder.
            collection.add(new PaymentGroup(title, new ValueHolder(cells)));
        }
        return collection;
    }

    /** The same grouping, as the left-over screen names it. */
    public static final List groupPendingPaymentsByDate(final List pendingPayments, final PendingPaymentItemMapper pendingPaymentItemMapper) {
        return toPaymentGroups(pendingPayments, pendingPaymentItemMapper);
    }

    /** The same top information, as the left-over screen names it. */
    public static final PaymentsLeftOverTopState.LeftOverTopInformation createLeftOverTopInformation(final HeroAccountDto heroAccountDto, final AccountWithBalance accountWithBalance, final ResourceProvider applicationContextService) {
        return toLeftOverTopInformation(heroAccountDto, accountWithBalance, applicationContextService);
    }

    public static final PaymentsLeftOverTopState.LeftOverTopInformation toLeftOverTopInformation(final HeroAccountDto heroAccountDto, final AccountWithBalance accountWithBalance, final ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(heroAccountDto, "<this>");
        Intrinsics.checkNotNullParameter(accountWithBalance, "accountWithBalance");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        final String accountName = heroAccountDto.getDisplayName();
        // The formatted total of pending payments, passed on as amountToPay.
        final String formattedString = MoneyFormatting.formatMoneyDefaults(heroAccountDto.getPendingPaymentsTotalAmount(), null, false, 6, null);
        // With zero pending payments this shows the fixed no-pending message. Otherwise the count
        // picks the plural form and is also passed as its format argument, so 3 payments selects
        // the form for 3 and fills in 3.
        final String quantityString = (heroAccountDto.getNumberOfPendingPayments() == 0) ? applicationContextService.getString(SlotConstants.noPendingPaymentsMessage) : applicationContextService.getQuantityString(ApplicationStrings.pendingPaymentsCount, heroAccountDto.getNumberOfPendingPayments(), Integer.valueOf(heroAccountDto.getNumberOfPendingPayments()));
        // The formatted hero balance, passed on as amountLeft.
        final String formattedString2 = MoneyFormatting.formatMoneyDefaults(heroAccountDto.getBalance(), null, false, 6, null);
        String amountLeftDisplayMessage;
        if (heroAccountDto.getMonthly()) {
            amountLeftDisplayMessage = applicationContextService.getString(SlotConstants.amountLeftMonthlyMessage);
        }
        else {
            amountLeftDisplayMessage = applicationContextService.getString(SlotConstants.amountLeftMessage);
        }
        // Zero or above counts as positive: a balance of 0.00 gives true and −5 gives false. The
        // sign comes from the hero account's balance, not from the display balance below.
        boolean positiveAmountLeft = heroAccountDto.getBalance().getValue().compareTo(BigDecimal.ZERO) >= 0;
        final BalanceDto balance = accountWithBalance.getBalance();
        MoneyDto displayBalance;
        // A missing BalanceDto leaves currentBalance null instead of failing; the account
        // identifiers still come from accountWithBalance.getAccount().
        if (balance != null) {
            displayBalance = balance.getDisplayBalance();
        }
        else {
            displayBalance = null;
        }
        // Arguments follow the constructor's order: the pending count message pairs with the
        // pending total, and the left-over label pairs with the formatted hero balance.
        return new PaymentsLeftOverTopState.LeftOverTopInformation(displayBalance, accountName, accountWithBalance.getAccount().getAccountIdentifier(), accountWithBalance.getAccount().getProviderType(), accountWithBalance.getAccount().getProviderId(), quantityString, formattedString, amountLeftDisplayMessage, formattedString2, positiveAmountLeft);
    }
}
