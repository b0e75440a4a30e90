/*
 * Builds the stop-date row of the payment overview. createEpoxyModel stores the state, then takes
 * three values and passes them with a fixed title, hint and STOP type to a date row model. They
 * are the date text, an error id from checking the payment date against the stop date, and a
 * description of the formatted stop date plus any error text. The error id is computed twice per
 * build, once directly and once inside buildDescription, both from the same stored state. Equality
 * and hashing use only the click listener.
 */
package app.paymentflow.overview;

import android.view.View;

import paymentflow.DatePaymentFlowItem;

import java.time.LocalDate;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.paymentflow.DateItemType;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.DateValidation;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import app.constants2.AttributeIds;
import app.constants2.StringIds;
import app.resources.ResourceProvider;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class StopDatePaymentFlowOverviewItem extends PaymentFlowOverviewItem {
    private final View.OnClickListener onClickListener;

    public StopDatePaymentFlowOverviewItem(View.OnClickListener onClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onClickListener, StringLookup.lookup(6492));
        this.onClickListener = onClickListener;
    }

    /**
     * Wraps the formatted date in the STOP_DATE_FORMAT string, or uses the no-date text when no
     * stop date is set, then appends any date error text.
     */
    private final String buildDescription() {
        StringBuilder sb = new StringBuilder();
        LocalDate stopDate = getPaymentData().getData().getStopDate();
        String formattedString = stopDate != null ? getContext().getFormattedString(StringIds.STOP_DATE_FORMAT, DateUtils.INSTANCE.formatDate(stopDate)) : null;
        if (formattedString == null) {
            formattedString = getContext().getString(StringIds.NO_DATE_TEXT);
        }
        sb.append(formattedString);
        Integer dateErrorResId = getDateErrorResId();
        if (dateErrorResId != null) {
            sb.append(getContext().getString(dateErrorResId.intValue()));
        }
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
        return description;
    }

    /**
     * Returns the bare formatted stop date for the row's date field, falling back to
     * DEFAULT_DATE_TEXT, which is a different string from the NO_DATE_TEXT used in the
     * description.
     */
    private final String getDateText() {
        String formatDate;
        LocalDate stopDate = getPaymentData().getData().getStopDate();
        if (stopDate != null && (formatDate = DateUtils.INSTANCE.formatDate(stopDate)) != null) {
            return formatDate;
        }
        return getContext().getString(StringIds.DEFAULT_DATE_TEXT);
    }

    /**
     * Returns DATE_ERROR_MESSAGE only when validation warnings are on and DateValidation rejects
     * the pair of payment date and stop date; otherwise null. The range check runs on every call,
     * warnings or not.
     */
    private final Integer getDateErrorResId() {
        StopDatePaymentFlowOverviewItem stopDatePaymentFlowOverviewItem = this;
        boolean isValidDateRange = DateValidation.INSTANCE.isValidDateRange(stopDatePaymentFlowOverviewItem.getPaymentData().getData().getDate(), stopDatePaymentFlowOverviewItem.getPaymentData().getData().getStopDate());
        StopDatePaymentFlowOverviewItem stopDatePaymentFlowOverviewItem2 = null;
        // The two self-reference assignments only carry the condition forward; the id is returned
        // exactly when warnings are on and the range is invalid.
        if (!(stopDatePaymentFlowOverviewItem.getPaymentData().getUi().getShowValidationWarnings() && !isValidDateRange)) {
            stopDatePaymentFlowOverviewItem = null;
        }
        if (stopDatePaymentFlowOverviewItem != null) {
            stopDatePaymentFlowOverviewItem2 = stopDatePaymentFlowOverviewItem;
        }
        if (stopDatePaymentFlowOverviewItem2 != null) {
            return Integer.valueOf(StringIds.DATE_ERROR_MESSAGE);
        }
        return null;
    }

    @Override // app.paymentflow.overview.PaymentFlowOverviewItem
    public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentFlowUIState, ResourceProvider resourceProvider, PaymentValidator paymentValidator) {
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentData");
        Intrinsics.checkNotNullParameter(resourceProvider, "context");
        Intrinsics.checkNotNullParameter(paymentValidator, "paymentDataValidation");
        // Stored first because getDateText, getDateErrorResId and buildDescription all read it
        // through the getters.
        setPaymentData(paymentFlowUIState);
        setContext(resourceProvider);
        DateItemType dateItemType = DateItemType.STOP;
        String dateText = getDateText();
        String string2 = resourceProvider.getString(StringIds.STOP_DATE_TITLE);
        int i = AttributeIds.STOP_DATE_ATTRIBUTE;
        Integer dateErrorResId = getDateErrorResId();
        View.OnClickListener onClickListener = this.onClickListener;
        String buildDescription = buildDescription();
        String string22 = resourceProvider.getString(StringIds.STOP_DATE_ACCESSIBILITY_HINT);
        // 2048 is the default-argument mask; the last constructor parameter keeps its default
        return new DatePaymentFlowItem(true, buildDescription, string22, dateItemType, dateText, null, null, string2, i, dateErrorResId, onClickListener, false, 2048, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof StopDatePaymentFlowOverviewItem) ? false : Intrinsics.areEqual(this.onClickListener, ((StopDatePaymentFlowOverviewItem) obj).onClickListener);
    }

    public int hashCode() {
        return this.onClickListener.hashCode();
    }

    public String toString() {
        return "StopDatePaymentFlowOverviewItem(onClickListener=" + this.onClickListener + ")";
    }
}
