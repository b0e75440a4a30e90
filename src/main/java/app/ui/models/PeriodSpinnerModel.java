/*
 * Epoxy row model that shows a titled period picker: a title, a description that mirrors the
 * current choice, and a spinner fed by a caller-supplied adapter. bind pushes the title,
 * description, adapter and saved index into the holder's views. It also attaches a
 * PeriodItemSelectedListener that updates the text and reports picks, and it routes taps and
 * accessibility clicks on the row to the spinner. unbind detaches the selection listener and
 * clears the content description. PeriodHolder wraps the row's view binding, which bindView must
 * set before any view accessor is used.
 */
package app.ui.models;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import res.Layouts;
import resources.Strings;

import app.ui.binding.SpinnerRowBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public abstract class PeriodSpinnerModel extends EpoxyModelWithHolder<PeriodSpinnerModel.PeriodHolder> {
    private Function1 selectionListener;
    /**
     * The title and description both start from the same looked-up string, and their setters
     * reject null.
     */
    private String title = StringLookup.get(3249);
    private String description = StringLookup.get(3249);
    /**
     * The index to preselect in the spinner. When it is null, bind leaves the spinner's selection
     * alone.
     */
    private Integer selectedPosition;
    private ArrayAdapter adapter;

    @Override
    protected int getDefaultLayout() {
        return Layouts.periodSpinner;
    }

    private static final void onDescriptionClick(PeriodHolder holder, View view) {
        // performClick on a Spinner opens its list of choices.
        holder.getSpinner().performClick();
    }

    private static final boolean onAccessibilityClick(PeriodHolder holder, View view, AccessibilityViewCommand.CommandArguments arguments) {
        holder.getSpinner().performClick();
        // Returning true tells the accessibility framework that the action was handled.
        return true;
    }

    public void bind(PeriodSpinnerModel.PeriodHolder holder) {
        holder.getTitleView().setText(title);
        holder.getDescriptionView().setText(description);

        // Without an adapter, the spinner keeps whatever adapter it already had and no
        // preselection is applied.
        if (adapter != null) {
            holder.getSpinner().setAdapter(adapter);
            // Preselects only when the index fits. With 3 items, index 2 passes because 3 - 1 >=
            // 2, but index 3 is skipped. An empty adapter skips every index of 0 or more.
            if (selectedPosition != null && (adapter.getCount() - 1 >= selectedPosition)) {
                holder.getSpinner().setSelection(selectedPosition);
            }
        }

        // The listener is attached after the adapter and selection are set. A new one is created
        // on each bind so that it holds this model and this holder.
        holder.getSpinner().setOnItemSelectedListener(new PeriodItemSelectedListener(holder, this));
        holder.getDescriptionView().setOnClickListener(view -> onDescriptionClick(holder, view));

        View root = holder.getBinding().getRoot();
        StringBuilder builder = new StringBuilder();
        // The spoken text is the title and a comma, a newline, the description as shown, and
        // another newline. The selection listener rebuilds it on each pick.
        Intrinsics.checkNotNullExpressionValue(builder.append(title + ","), "append(value)");
        Intrinsics.checkNotNullExpressionValue(builder.append('\n'), "append('\\n')");
        Intrinsics.checkNotNullExpressionValue(builder.append(holder.getDescriptionView().getText()), "append(value)");
        Intrinsics.checkNotNullExpressionValue(builder.append('\n'), "append('\\n')");
        root.setContentDescription(builder.toString());

        // The accessibility click action opens the spinner, like tapping the description does.
        ViewCompat.replaceAccessibilityAction(
                holder.getBinding().getRoot(),
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                holder.getContext().getString(Strings.accessibilityClickLabel),
                (view, arguments) -> onAccessibilityClick(holder, view, arguments)
        );
    }

    public void unbind(PeriodSpinnerModel.PeriodHolder holder) {
        // Clearing these means a recycled row neither keeps this row's spoken text nor reports
        // selections to this model.
        holder.getBinding().getRoot().setContentDescription(null);
        holder.getSpinner().setOnItemSelectedListener(null);
    }


    public final ArrayAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
    }

    public final Function1 getOnItemSelected() {
        return this.selectionListener;
    }

    public final void setOnItemSelected(Function1 selectionListener) {
        this.selectionListener = selectionListener;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // checkNotNullParameter throws when given null, so title and description are never null.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final Integer getDefaultItemIndex() {
        return this.selectedPosition;
    }

    public final void setDefaultItemIndex(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final class PeriodHolder extends EpoxyHolder {
        /**
         * Set by bindView. getBinding throws while it is still null, so every view accessor
         * depends on bindView having run.
         */
        public SpinnerRowBinding binding;

        public final SpinnerRowBinding getBinding() {
            SpinnerRowBinding current = this.binding;
            if (current != null) {
                return current;
            } else {
                // throwUninitializedPropertyAccessException always throws, so the return of null
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return null;
            }
        }

        public final void setBinding(SpinnerRowBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }

        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(634));
            // Binds the row layout's view binding to the item view, and the accessors below read
            // its fields.
            SpinnerRowBinding rowBinding = SpinnerRowBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(rowBinding, "bind(...)");
            this.setBinding(rowBinding);
        }

        public final Context getContext() {
            Context context = this.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            return context;
        }

        public final TextView getDescriptionView() {
            // textView2 holds the description and textView holds the title. The string given to
            // each null check names that view in the error message.
            EufemiaTextView view = this.getBinding().textView2;
            Intrinsics.checkNotNullExpressionValue(view, "tvDescriptionPeriod");
            return view;
        }

        public final TextView getTitleView() {
            EufemiaTextView view = this.getBinding().textView;
            Intrinsics.checkNotNullExpressionValue(view, "tvTitlePeriod");
            return view;
        }

        public final Spinner getSpinner() {
            Spinner spinner = this.getBinding().spinner;
            Intrinsics.checkNotNullExpressionValue(spinner, "spPeriod");
            return spinner;
        }
    }
}
