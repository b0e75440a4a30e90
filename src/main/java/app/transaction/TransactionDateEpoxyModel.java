package app.transaction;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.models.dto.SpendingTransactionDateItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import strings.StringLookup;

import kotlin.text.StringsKt;

import app.ui.binding.ConstraintTextBinding;

/**
 * Shows a month header for a SpendingTransactionDateItem. Within the current year it shows the
 * month name alone; for any other year it shows the month followed by the year.
 */
public abstract class TransactionDateEpoxyModel extends EpoxyModelWithHolder {
    /**
     * This is captured once when the model is created, not at bind time. A model built before a
     * year change still compares against the old year.
     */
    private final LocalDate today = DateUtils.INSTANCE.todayDate();
    private SpendingTransactionDateItem transactionDate;

    public final class TransactionDateHolder extends EpoxyHolder {
        public TextView monthHeader;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.a(3115));
            EufemiaTextView eufemiaTextView = ConstraintTextBinding.bind(view).text;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvMonthHeader");
            setMonthHeader(eufemiaTextView);
        }

        public final TextView getMonthHeader() {
            TextView textView = this.monthHeader;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvMonthHeader");
            return null;
        }

        public final void setMonthHeader(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.monthHeader = textView;
        }
    }

    public void bindHolder(TransactionDateHolder transactionDateHolder) {
        Intrinsics.checkNotNullParameter(transactionDateHolder, StringLookup.a(5377));
        SpendingTransactionDateItem spendingTransactionDateItem = this.transactionDate;
        // With no transactionDate the header text is not touched and keeps whatever it showed
        // before.
        if (spendingTransactionDateItem != null) {
            // Only the year is compared, so months in both past and future years get the year
            // appended.
            if (spendingTransactionDateItem.getTransactionYearMonth().getYear() == this.today.getYear()) {
                TextView monthHeader = transactionDateHolder.getMonthHeader();
                StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
                Object[] objArr = new Object[1];
                // The month name's language follows the device default locale at bind time.
                String displayName = spendingTransactionDateItem.getTransactionYearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
                objArr[0] = StringsKt.capitalize(displayName);
                String str = String.format("%s", Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                monthHeader.setText(str);
            } else {
                TextView monthHeader2 = transactionDateHolder.getMonthHeader();
                StringCompanionObject stringFormats2 = StringCompanionObject.INSTANCE;
                Object[] objArr2 = new Object[2];
                String displayName2 = spendingTransactionDateItem.getTransactionYearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(displayName2, "getDisplayName(...)");
                objArr2[0] = StringsKt.capitalize(displayName2);
                // %s prints the year through toString, so it appears without digit grouping.
                objArr2[1] = spendingTransactionDateItem.getTransactionYearMonth().getYear();
                String str2 = String.format("%s %s", Arrays.copyOf(objArr2, 2));
                Intrinsics.checkNotNullExpressionValue(str2, "format(format, *args)");
                monthHeader2.setText(str2);
            }
        }
    }

    public final SpendingTransactionDateItem getTransactionDate() {
        return this.transactionDate;
    }

    public final void setTransactionDate(SpendingTransactionDateItem spendingTransactionDateItem) {
        this.transactionDate = spendingTransactionDateItem;
    }

    @Override
    public void bind(Object transactionDateHolder) {
        bindHolder((TransactionDateHolder) transactionDateHolder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.transactionDateItem;
    }

    @Override
    public void bind(EpoxyHolder transactionDateHolder) {
        bindHolder((TransactionDateHolder) transactionDateHolder);
    }
}
