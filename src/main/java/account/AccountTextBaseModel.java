/*
 * Abstract Epoxy row that shows a nullable title and description in a two-text layout. The
 * holder's bindView takes both TextViews from ImageTwoTextBinding. The typed bind, reached from
 * either untyped bind after a cast, copies each non-null string into its view.
 */
package account;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ImageTwoTextBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AccountTextBaseModel
        extends EpoxyModelWithHolder {
    private String description;
    private String title;

    public void bind(AccountTextHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(6726));
        String title = this.title;
        // A null title skips setText, so the view keeps whatever text it already shows.
        if (title != null) {
            holder.getTitleView().setText(title);
        }
        String description = this.description;
        // The description follows the same rule: only a non-null value is written.
        if (description != null) {
            holder.getDescriptionView().setText(description);
        }
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void bind(Object holder) {
        // A holder of any other type throws ClassCastException here.
        this.bind((AccountTextHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        this.bind((AccountTextHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.accountText;
    }

    public final class AccountTextHolder extends EpoxyHolder {
        private ImageTwoTextBinding binding;
        public TextView titleView;
        public TextView descriptionView;

        @Override
        protected void bindView(View view) {
            // A null view throws through the Kotlin check, with a name taken from StringLookup.
            Intrinsics.checkNotNullParameter(view, StringLookup.get(12065));
            // The binding is kept in a field, and its views are read from it right after.
            ImageTwoTextBinding binding2 = ImageTwoTextBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding2, "bind(...)");
            this.binding = binding2;
            // The title view is the binding's textTwo, and the description view below is textOne.
            EufemiaTextView textTwo = binding.textTwo;
            Intrinsics.checkNotNullExpressionValue(textTwo, "tvTitle");
            this.setTitleView(textTwo);
            EufemiaTextView textOne = binding.textOne;
            Intrinsics.checkNotNullExpressionValue(textOne, "tvDescription");
            this.setDescriptionView(textOne);
        }

        public final void setTitleView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.titleView = textView;
        }

        public final TextView getTitleView() {
            TextView textView = this.titleView;
            if (textView != null) {
                return textView;
            }
            // Reading the view before bindView has set it throws, so the null return is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            return null;
        }

        public final void setDescriptionView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.descriptionView = textView;
        }

        public final TextView getDescriptionView() {
            TextView textView = this.descriptionView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
            return null;
        }
    }
}
