/*
 * An Epoxy row that inflates R.layout.image_text and shows the stored emptyText in that layout's
 * text view. The holder creates the ImageTextBinding once in bindView, and every later bind reuses
 * it. Call updateEmptyText before the row is bound; a text changed after binding shows only on the
 * next bind.
 */
package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.ui.binding.ImageTextBinding;

import no.mivarex.minbank.R;

/**
 * Empty-list row: the layout's illustration with a text under it. EmptyListIconWithTextModel adds
 * the chainable setter.
 */
public abstract class EmptyStateModel extends EpoxyModelWithHolder<EmptyStateModel.EmptyStateHolder> {

    private String emptyText;

    @Override
    protected int getDefaultLayout() {
        return R.layout.image_text;
    }

    @Override
    public void bind(EmptyStateHolder holder) {
        // A null emptyText leaves the text view empty.
        holder.getBinding().text.setText(emptyText);
    }

    public final String getEmptyText() {
        return emptyText;
    }

    public final void updateEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public static final class EmptyStateHolder extends EpoxyHolder {
        /**
         * Null until bindView runs, so getBinding returns null before then.
         */
        private ImageTextBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = ImageTextBinding.bind(itemView);
        }

        public final ImageTextBinding getBinding() {
            return binding;
        }
    }
}
