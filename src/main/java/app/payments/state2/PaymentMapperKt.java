/*
 * Maps payment DTOs and loader results into UI state for the international payment screen.
 * formatAddress joins address parts into one line, and toAccountUiModel turns a possibly null
 * account into a display name, a label and a restriction warning. toCurrencyItem builds a rate
 * state with a flag id. applyResponse is the entry point for a recipient-and-rate load: it
 * branches on the resource status and sends success through applyRecipient. applyRecipient uses
 * formatAddress and copyWith to replace only the recipient data and the currency state.
 */
package app.payments.state2;

import androidx.annotation.NonNull;

import kotlin.NoWhenBranchMatchedException;

import java.math.BigDecimal;

import no.mivarex.common.countryflags.CountryFlagLookup;
import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.features.payments.components.AccountData;
import no.mivarex.minbank.features.payments.components.PaymentUiState;
import no.mivarex.minbank.features.payments.international.newpayment.PaymentRecipientRateLoader;
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientAddressDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDto;

import app.constants2.AttributeIdsF;
import app.payment.limits.PaymentRestrictionMessages;
import app.payment.limits.WarningLink;

import currency.CurrencyRateDto;

import payments.international.state.RateInfo;

import status.Resource;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class PaymentMapperKt {
    /**
     * Appends the suffix in parentheses, or returns the input unchanged when the suffix is null;
     * for "1234" and "500.00" the result is "1234 (500.00)".
     */
    private static String appendSuffix(String from, String suffix) {

        return (suffix != null) ? (from + " (" + suffix + ")") : from;
    }


    @NonNull
    public static final String formatAddress(@NonNull InternationalRecipientAddressDto dto) {
        Intrinsics.checkNotNullParameter(dto, StringLookup.get(10409));
        StringBuilder builder = new StringBuilder();
        builder.append(dto.getAddressLine1());
        String line = dto.getAddressLine2();
        if (line != null) {
            builder.append(", " +  line);
        }

        line = dto.getAddressLine3();
        if (line != null) {
            builder.append(", " + line);
        }

        line = dto.getCountryName();
        if (line != null) {
            builder.append(", " + line);
        }

        line =  builder.toString();
        Intrinsics.checkNotNullExpressionValue(line, "StringBuilder().apply(builderAction).toString()");
        return line;
    }

    @NonNull
    public static final AccountUiState toAccountUiModel(PaymentAccountDto dto) {
        WarningLink errorMessage = null;
        String accountId = dto != null ? dto.getAccountNumber() : null;
        String accountNumber = "";
        if (accountId == null) {
            accountId = "";
        }

        String displayName = dto != null ? dto.getDisplayName() : null;
        if (displayName == null) {
            displayName = "";
        }

        // The account number is read a second time for the label, so accountId and accountNumber
        // hold the same value whenever dto is non-null.
        String number = dto != null ? dto.getAccountNumber() : null;
        if (number != null) {
            accountNumber = number;
        }

        BalanceDto balanceDto;
        MoneyDto displayBalance;
        BigDecimal value;
        String balance;
        // Stops at the first null link in dto → balance → display balance → value, leaving balance
        // null so appendSuffix adds no suffix.
        if (dto != null && (balanceDto = dto.getBalance()) != null && (displayBalance = balanceDto.getDisplayBalance()) != null && (value = displayBalance.getValue()) != null) {
            balance = value.toString();
        } else {
            balance = null;
        }

        String label = appendSuffix(accountNumber, balance);
        AccountData data = new AccountData(displayName, label);

        // A restriction warning is looked up only when a dto exists; otherwise the warning stays
        // null.
        WarningLink warning = dto != null ? PaymentRestrictionMessages.messageFor(dto) : errorMessage;

        return new AccountUiState(data, accountId, warning);
    }

    @NonNull
    public static final RateState toCurrencyItem(@NonNull CurrencyItem item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Double rate = null;
        String currencyCode = item.getCurrencyCode();
        RateInfo rateInfo = item.getRateInfo();
        if (rateInfo != null) {
            rate = Double.valueOf(rateInfo.getRate());
        }

        RateInfo dateInfo = item.getRateInfo();
        String date = null;
        if (dateInfo != null){
            date = dateInfo.getDate();
        }

        Integer id;
        String countryCode = item.getCountryCode();
        CountryFlagLookup lookup = CountryFlagLookup.instance;
        Integer flagId = lookup.findFlagId(countryCode);

        if (flagId != null) {
            id = flagId;
        } else {
            id = AttributeIdsF.defaultFlag;
        }

        return new RateState.RateStateSuccess(currencyCode, rate, date, id);
    }

    /**
     * With loader data, builds the recipient display data and a success rate state from the sell
     * rate per unit. Without data, which can happen under a success status, it shows the
     * resource's error text and keeps the current rate state.
     */
    private static final NewInternationalPaymentUiState applyRecipient(NewInternationalPaymentUiState state, Resource resource) {
        PaymentRecipientRateLoader.Result data = (PaymentRecipientRateLoader.Result) resource.getData();
        NewInternationalPaymentUiState updated;
        if (data != null) {
            InternationalRecipientDto recipient = data.getRecipient();
            CurrencyRateDto rate = data.getRate();
            PaymentUiState.RecipientVisible recipientVisible = new PaymentUiState.RecipientVisible(recipient.getDisplayAccountNumber(), recipient.getName());
            String recipientId = recipient.getRecipientId();
            // The currency label is the name followed by the code in parentheses, for example
            // "Euro (EUR)".
            String currency = recipient.getPaymentCurrency().getCurrencyName() + " (" + recipient.getPaymentCurrency().getCurrencyCode() + ")";
            String address = formatAddress(recipient.getAddress());
            // The country code stored in the recipient data comes from the receiving bank's
            // address, while the flag below uses the payment currency's country code.
            String countryCode = recipient.getReceiverBank().getBankAddress().getCountryCode();
            InternationalRecipientData recipientData = new InternationalRecipientData(recipientVisible, address, currency, recipientId, countryCode);
            Integer flagId;
            // The rate and updated date are null when the result carries no rate, and the flag
            // falls back to AttributeIdsF.defaultFlag when no flag matches.
            updated = copyWith(state,
                    new RateState.RateStateSuccess(recipient.getPaymentCurrency().getCurrencyName(),
                            rate != null ? Double.valueOf(rate.getSellRatePerUnit()) : null,
                            rate != null ? rate.getUpdatedDate() : null,
                            Integer.valueOf((flagId = CountryFlagLookup.instance.findFlagId(recipient.getPaymentCurrency().getCountryCode())) != null
                                    ? flagId.intValue() : AttributeIdsF.defaultFlag)),
                    recipientData);
        } else {
            updated = copyWith(state, null, new InternationalRecipientData(new PaymentUiState.Error(errorText(resource)), "", "", "", null));
        }

        return updated;
    }

    /**
     * The state with the recipient data (and, when given, the rate state) replaced; every other
     * field kept (Kotlin's copy with defaults, which Java cannot call).
     */
    private static NewInternationalPaymentUiState copyWith(NewInternationalPaymentUiState state, RateState rate, InternationalRecipientData recipientData) {
        return state.copy(state.getPaymentState(), state.isInitialDataLoading(), state.getAccount(), rate != null ? rate : state.getCurrencyUiState(),
                state.getAmount(), state.getPaymentFee(), state.getPaymentDate(), state.getMessageState(), recipientData, state.getPurposeData());
    }

    /** The resource's error message, empty when it carries none (PaymentUiState.Error takes a string). */
    private static String errorText(Resource resource) {
        String message = resource.getError() != null ? resource.getError().getMessage() : null;
        return message != null ? message : "";
    }

    @NonNull
    public static final NewInternationalPaymentUiState applyResponse(@NonNull NewInternationalPaymentUiState state, @NonNull Resource response) {
        NewInternationalPaymentUiState copy;

        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(response, "response");
        switch (response.getStatus()) {
            case SUCCESS:
            case PARTIAL_SUCCESS:
                copy = applyRecipient(state, response);
                break;
            case ERROR:
                copy = copyWith(state, null, new InternationalRecipientData(new PaymentUiState.Error(errorText(response)), "", "", "", null));
                break;
            case LOADING:

                copy = copyWith(state, null, new InternationalRecipientData(PaymentUiState.Empty.INSTANCE, "", "", "", null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }


        return copy;
    }
}
