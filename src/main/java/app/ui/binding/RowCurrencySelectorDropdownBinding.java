/*
 * Wraps an inflated currency dropdown row so callers reach its root layout and its one text child
 * without looking them up again, and the private constructor leaves bind as the only way to create
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

/**
 * Written from its caller (CurrencySpinnerAdapter): the binding of row_currency_selector_dropdown,
 * a dropdown row of the currency calculator's spinner with the currency's name and code.
 */
public final class RowCurrencySelectorDropdownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currencyView;

    private RowCurrencySelectorDropdownBinding(@NonNull LinearLayout rootView, @NonNull TextView currencyView) {
        this.rootView = rootView;
        this.currencyView = currencyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCurrencySelectorDropdownBinding bind(@NonNull View rootView) {
        // Searches the row's view tree for the currencyView id, and a null result means the
        // inflated layout lacks that child.
        TextView currencyView = ViewBindings.findChildViewById(rootView, R.id.currencyView);
        if (currencyView == null) {
            // Fails at once with the missing id's resource name instead of returning a binding
            // that holds a null field.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.currencyView));
        }
        // The cast requires the passed view to be the row's LinearLayout root, and any other view
        // type throws ClassCastException here.
        return new RowCurrencySelectorDropdownBinding((LinearLayout) rootView, currencyView);
    }
}
