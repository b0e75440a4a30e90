/*
 * Binds a month header row in an Epoxy transaction list. The holder finds the text view through
 * ConstraintTextBinding. bindHolder writes the month of the item's transactionYearMonth,
 * capitalized in the device locale, and adds the year only when it differs from today's year.
 * today comes from DateUtils once, when the model is constructed, and the layout comes from
 * AttributeIdsJ.transactionDateItem.
 */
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

public abstract class TransactionDateEpoxyModel extends EpoxyModelWithHolder {
    /**
     * Read when the model object is created, not at bind time, so a model kept across a change of
     * year still compares against the earlier year.
     */
    private final LocalDate today = DateUtils.INSTANCE.todayDate();
    /**
     * May stay null, in which case bindHolder leaves the header text as it was.
     */
    private SpendingTransactionDateItem transactionDate;

    /**
     * monthHeader is null until bindView runs, and getMonthHeader throws before that, under the
     * name tvMonthHeader.
     */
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

    /**
     * Both branches build the header the same way and differ only in the year suffix. Example: a
     * March item in today's year gives just the month, "March" in an English locale; a March item
     * from another year gives "March", a space and that year's number.
     */
    public void bindHolder(TransactionDateHolder transactionDateHolder) {
        Intrinsics.checkNotNullParameter(transactionDateHolder, StringLookup.a(5377));
        SpendingTransactionDateItem spendingTransactionDateItem = this.transactionDate;
        if (spendingTransactionDateItem != null) {
            if (spendingTransactionDateItem.getTransactionYearMonth().getYear() == this.today.getYear()) {
                TextView monthHeader = transactionDateHolder.getMonthHeader();
                StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
                Object[] formatArgs = new Object[1];
                String displayName = spendingTransactionDateItem.getTransactionYearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
                // capitalize upper-cases only the first character, so a locale whose month names
                // are lower case, such as "mars", still gets a capital first letter.
                formatArgs[0] = StringsKt.capitalize(displayName);
                // The "%s" pattern returns the capitalized name unchanged, with the one-element
                // array passed as the varargs.
                String headerText = String.format("%s", Arrays.copyOf(formatArgs, 1));
                Intrinsics.checkNotNullExpressionValue(headerText, "format(format, *args)");
                monthHeader.setText(headerText);
            } else {
                TextView monthHeader = transactionDateHolder.getMonthHeader();
                StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
                Object[] formatArgs = new Object[2];
                String displayName = spendingTransactionDateItem.getTransactionYearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
                formatArgs[0] = StringsKt.capitalize(displayName);
                // getYear returns an int, which is boxed here and printed in decimal by the second
                // %s.
                formatArgs[1] = spendingTransactionDateItem.getTransactionYearMonth().getYear();
                String headerText = String.format("%s %s", Arrays.copyOf(formatArgs, 2));
                Intrinsics.checkNotNullExpressionValue(headerText, "format(format, *args)");
                monthHeader.setText(headerText);
            }
        }
    }

    public final SpendingTransactionDateItem getTransactionDate() {
        return this.transactionDate;
    }

    /**
     * No onMutation here; TransactionDateModel's transactionDate setter calls onMutation before
     * calling this.
     */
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
