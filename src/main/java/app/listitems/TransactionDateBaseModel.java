/*
 * Binds a month-and-year header row. bind routes to bindMonthHeader, which writes the item's month
 * as a full, capitalized name in the default locale, followed by the year, into the holder's
 * single text view. With no item set, nothing is written and the view keeps its earlier text. The
 * holder finds that view in bindView, so bindView must run before binding.
 */
package app.listitems;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.models.dto.TransactionDateItem;

import kotlin.text.StringsKt;

import res.Layouts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.ui.binding.ConstraintTextBinding;

import strings.StringLookup;

/**
 * Left abstract so that a subclass supplies the holder, as TransactionDateModel does.
 */
public abstract class TransactionDateBaseModel extends EpoxyModelWithHolder {

    /**
     * The month shown in the header; null means a bind writes nothing.
     */
    private TransactionDateItem transactionDate;

    public void bindMonthHeader(final TransactionDateHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.lookup(5023));
        TransactionDateItem transactionDate = this.transactionDate;
        if(transactionDate != null) {
            TextView headerView = holder.getMonthHeaderView();
            StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;

            Object[] args;
            // The month name depends on the default locale; in Norwegian, for example, it is
            // lower-case, such as "mars", which capitalize turns into "Mars".
            String month = transactionDate.getTransactionYearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(month, "getDisplayName(...)");

            args = new Object[2];
            args[0] = StringsKt.capitalize(month);
            args[1] = transactionDate.getTransactionYearMonth().getYear();

            // The year is boxed and printed through %s, so it appears as its plain toString
            // digits, with no grouping separator.
            String formatted = String.format("%s %s", Arrays.copyOf(args, 2));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");

            headerView.setText(formatted);
        }

    }

    public final TransactionDateItem getTransactionDate() {
        return this.transactionDate;
    }

    public final void setTransactionDate(TransactionDateItem value) {
        this.transactionDate = value;
    }

    @Override
    public void bind(Object obj) {
        TransactionDateHolder it = (TransactionDateHolder) obj;
        // Both bind overloads reach bindMonthHeader; a holder of another type throws
        // ClassCastException at the cast.
        this.bindMonthHeader(it);
    }

    @Override
    protected int getDefaultLayout() {
        return Layouts.item_transaction_date;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        TransactionDateHolder it = (TransactionDateHolder) holder;
        this.bindMonthHeader(it);
    }

    /**
     * Holds only the header text view, assigned in bindView(view). Reading it earlier throws.
     */
    public final class TransactionDateHolder extends EpoxyHolder {
        public TextView monthHeaderView;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(11469));
            // The binding's text view is the header, and it is the only view this holder keeps.
            EufemiaTextView header = ConstraintTextBinding.bind(view).text;
            Intrinsics.checkNotNullExpressionValue(header, "tvMonthHeader");

            this.setMonthHeaderView((TextView)header);
        }

        public final TextView getMonthHeaderView() {
            TextView view = this.monthHeaderView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvMonthHeader");
                view = null;
            }

            return view;
        }

        public final void setMonthHeaderView(TextView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.monthHeaderView = value;
        }
    }
}
