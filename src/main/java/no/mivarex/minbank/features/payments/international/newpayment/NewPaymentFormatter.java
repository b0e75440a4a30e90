/*
 * Builds display strings for the new international payment form: an amount multiplied by an
 * exchange price with a currency suffix, and a one-line rate against NOK with an optional date.
 * The shared INSTANCE holds no state, and the two Defaults helpers fill omitted arguments from a
 * bitmask before delegating.
 */
package no.mivarex.minbank.features.payments.international.newpayment;

import java.math.BigDecimal;
import java.util.Arrays;

import app.format.NumberInputUtils;

import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.util.DateUtils;

import strings.StringLookup;

/**
 * Helpers for currency and exchange-rate display strings on the new
 * international payment form.
 */
public final class NewPaymentFormatter {

    public static final NewPaymentFormatter INSTANCE = new NewPaymentFormatter();

    private NewPaymentFormatter() {}

    /**
     * Formats the parsed amount multiplied by the exchange price, followed by the currency.
     */
    public final String formatAmount(
        String amount,
        double exchangePrice,
        String currency
    ) {
        CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
        // If amount parses to 100 and the price is 10.5, the product is 1050; new
        // BigDecimal(double) keeps the double's exact binary value.
        BigDecimal self = NumberInputUtils.INSTANCE.parseAmount(amount)
            .multiply(new BigDecimal(exchangePrice));
        return formatter.formatBigDecimal(self, null, java.util.Locale.getDefault(), true) + " " + currency;
    }

    /**
     * Formats the exchange-rate line "1 {currencyCode} ≈ {rate} NOK ({date})"; the rate
     * falls back to "x.xxx" and the date part is left out when missing.
     */
    public final String formatExchangeRate(
        String currencyCode,
        Double exchangeRate,
        String exchangeRateDate
    ) {
        String formattedDate = null;
        String dateString = exchangeRateDate;
        if (dateString != null) {
            DateUtils dateUtils = DateUtils.INSTANCE;
            formattedDate = dateUtils.formatDate(dateUtils.parseDate(dateString));
        }
        // The suffix is empty when no date is given or date formatting returns null.
        String dateSuffix = formattedDate != null ? ("(" + formattedDate + ")") : "";
        Double rate = exchangeRate;
        String exchangeRateText = "x.xxx";
        if (rate != null) {
            // A rate of 10.48765 becomes "10.488"; the decimal separator follows the default
            // locale.
            String formattedRate = String.format("%.3f", Arrays.copyOf(new Object[] { rate }, 1));
            exchangeRateText = formattedRate != null ? formattedRate : "x.xxx";
        }
        // For ("EUR", 11.5, no date) this yields "1 EUR ≈ 11.500 NOK " with a trailing space.
        return "1 " + currencyCode + " ≈ " + exchangeRateText + " NOK " + dateSuffix;
    }

    public static /* synthetic */ String formatAmountDefaults(
        NewPaymentFormatter self,
        String amount,
        double exchangePrice,
        String currency,
        int mask,
        Object handler
    ) {
        // Mask value 2 marks an omitted price, which becomes 1.0, so the amount passes through
        // unconverted; value 4 marks an omitted currency.
        if ((mask & 2) != 0) exchangePrice = 1.0;
        if ((mask & 4) != 0) currency = StringLookup.get(992);
        return self.formatAmount(amount, exchangePrice, currency);
    }

    public static /* synthetic */ String formatExchangeRateDefaults(
        NewPaymentFormatter self,
        String currencyCode,
        Double exchangeRate,
        String exchangeRateDate,
        int mask,
        Object handler
    ) {
        // Mask value 4 drops the date, so the line has no dated suffix.
        if ((mask & 4) != 0) exchangeRateDate = null;
        return self.formatExchangeRate(currencyCode, exchangeRate, exchangeRateDate);
    }
}
