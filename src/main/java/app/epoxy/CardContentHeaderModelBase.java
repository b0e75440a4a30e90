/*
 * Binds the header row's views from the model's fields. bindHolder writes the header and right
 * text, shows or hides the bottom separator and sets up the row click; unbindHolder removes the
 * click again. Holder wraps the row's view binding and exposes its views. One click listener
 * controls both the chevron and the click handling, so each bind sets the two to match.
 */
package app.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LoginHeaderBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;

import strings.StringLookup;

public abstract class CardContentHeaderModelBase
extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * Both texts must be set before binding, because their getters throw when either is null.
     */
    public String headerText;
    public String rightText;
    private Function0 listener;
    /**
     * Defaults to true, so the separator shows unless it is turned off.
     */
    private boolean showBottomSeparator = true;

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.CARD_CONTENT_HEADER;
    }

    @Override
    public void bind(Object object) {
        // Both bind overloads cast to Holder and go through bindHolder.
        this.bindHolder((Holder) object);
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        this.bindHolder((Holder) holder);
    }

    private final void bindClick(Holder holder) {
        // With a listener, the chevron is shown and the root gets a click handler, which also
        // makes it clickable; without one, the chevron is GONE and no handler is added.
        if (this.listener != null) {
            holder.getChevron().setVisibility(View.VISIBLE);
            CardContentHeaderModelBase model = this;
            holder.getRootView().setOnClickListener(view -> CardContentHeaderModelBase.bindClick$lambda$1(model, view));
        } else {
            holder.getChevron().setVisibility(View.GONE);
        }
    }

    private final void unbindClick(Holder holder) {
        View rootView = holder.getRootView();
        // Clearing the handler does not reset clickable, so that is done separately.
        rootView.setOnClickListener(null);
        rootView.setClickable(false);
    }

    private static final void bindClick$lambda$1(CardContentHeaderModelBase this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringLookup.get(12991));
        Function0 clickListener = this$0.listener;
        // The listener is read at click time, not bind time, so if it was set to null after
        // binding this check throws.
        Intrinsics.checkNotNull(clickListener);
        clickListener.invoke();
    }

    public final Function0 getListener() {
        return this.listener;
    }

    public final void setListener(Function0 clickListener) {
        this.listener = clickListener;
    }

    public final String getHeaderText() {
        String string = this.headerText;
        if (string != null) return string;
        Intrinsics.throwUninitializedPropertyAccessException("headerText");
        return null;
    }

    public final String getRightText() {
        String string = this.rightText;
        if (string != null) return string;
        Intrinsics.throwUninitializedPropertyAccessException("rightText");
        return null;
    }

    public final boolean getShowBottomSeparator() {
        return this.showBottomSeparator;
    }

    public final void setShowBottomSeparator(boolean bl) {
        this.showBottomSeparator = bl;
    }

    public void bindHolder(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Texts are written on every bind because holders are reused, and a missing text throws
        // before any view changes.
        holder.getHeaderTextView().setText(this.getHeaderText());
        holder.getRightTextView().setText(this.getRightText());
        // A hidden separator is GONE, so it takes no space in the layout.
        holder.getBottomSeparator().setVisibility(this.showBottomSeparator ? View.VISIBLE : View.GONE);
        this.bindClick(holder);
    }

    public void unbindHolder(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.unbindClick(holder);
    }

    /**
     * Inner, not static, so each holder keeps a reference to the model that created it. The
     * binding is set once in bindView, and every getter throws until then.
     */
    public final class Holder
    extends com.airbnb.epoxy.EpoxyHolder {
        private LoginHeaderBinding binding;

        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(7378));
            // The binding wraps the inflated item view, so the views it exposes all belong to that
            // row.
            LoginHeaderBinding loginHeaderBinding = LoginHeaderBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(loginHeaderBinding, "bind(...)");
            this.binding = loginHeaderBinding;
        }

        public final View getBottomSeparator() {
            LoginHeaderBinding loginHeaderBinding = this.binding;
            if (loginHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loginHeaderBinding = null;
            }
            View separator = loginHeaderBinding.dividerView;
            Intrinsics.checkNotNullExpressionValue(separator, "vHeaderBottomSeparator");
            return separator;
        }

        public final ImageView getChevron() {
            LoginHeaderBinding loginHeaderBinding = this.binding;
            if (loginHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loginHeaderBinding = null;
            }
            ImageView chevron = loginHeaderBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(chevron, "ivChevron");
            return chevron;
        }

        public final TextView getHeaderTextView() {
            LoginHeaderBinding loginHeaderBinding = this.binding;
            if (loginHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loginHeaderBinding = null;
            }
            EufemiaTextView headerTextView = loginHeaderBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(headerTextView, "tvHeaderText");
            return headerTextView;
        }

        public final View getRootView() {
            LoginHeaderBinding loginHeaderBinding = this.binding;
            if (loginHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loginHeaderBinding = null;
            }
            ConstraintLayout layout = loginHeaderBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
            return layout;
        }

        public final TextView getRightTextView() {
            LoginHeaderBinding loginHeaderBinding = this.binding;
            if (loginHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loginHeaderBinding = null;
            }
            EufemiaTextView rightTextView = loginHeaderBinding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(rightTextView, "tvRightText");
            return rightTextView;
        }
    }
}
