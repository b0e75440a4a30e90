/*
 * Spinner selection handler for a period row. On each pick it shows the chosen item in the
 * description view and passes the position to the model's selection callback. It then rebuilds the
 * row's spoken content description.
 */
package app.ui.models;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PeriodItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final PeriodSpinnerModel.PeriodHolder holder;
    final PeriodSpinnerModel model;

    PeriodItemSelectedListener(PeriodSpinnerModel.PeriodHolder holder, PeriodSpinnerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // When parent is null, String.valueOf receives a null Object and yields the text "null".
        String selectedPeriod = String.valueOf(parent != null ? parent.getItemAtPosition(position) : null);
        holder.getDescriptionView().setText(selectedPeriod);

        Function1 listener = model.getOnItemSelected();
        // The position is passed boxed, and nothing happens if no callback is set.
        if (listener != null) listener.invoke(position);

        View root = holder.getBinding().getRoot();
        StringBuilder builder = new StringBuilder();
        // The content description is the title plus a looked-up suffix, a newline, the description
        // as now shown, and another newline.
        Intrinsics.checkNotNullExpressionValue(builder.append(model.getTitle() + StringLookup.get(645)), "append(value)");
        Intrinsics.checkNotNullExpressionValue(builder.append('\n'), "append('\\n')");
        Intrinsics.checkNotNullExpressionValue(builder.append(holder.getDescriptionView().getText()), "append(value)");
        Intrinsics.checkNotNullExpressionValue(builder.append('\n'), "append('\\n')");
        root.setContentDescription(builder.toString());
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
