/*
 * Abstract Epoxy model for a card with a title, description, icon, close button and secondary
 * button, laid out from LayoutIds.promotion. Holder.bindView pulls the views out of a
 * ToolbarActionBinding and stores them. bindHolder then fills those views from the model's fields,
 * loads the icon with Glide, wires both buttons to the model's click listeners, and sets each
 * button's visibility through RevealAnimations.toVisibility. title and description must be set
 * before binding, and the Holder getters throw until bindView has run. unbind(Holder) clears the
 * two click listeners that bindHolder installs.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Locale;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import strings.StringLookup;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;
import app.ui.binding.ToolbarActionBinding;

public abstract class PromotionModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * Both description and title are public and stay null until assigned. bindHolder reads them
     * through getters that fail while they are null.
     */
    public String description;
    /**
     * Stays at -1 until setIconResource is called; bindHolder passes the value to Glide unchanged.
     */
    private int iconResource = -1;
    /**
     * Read when the click happens, not at bind time, so replacing a listener after binding changes
     * what a click does. The close button's visibility, however, is only recomputed on the next
     * bind.
     */
    private kotlin.jvm.functions.Function0 closeClickListener;
    private kotlin.jvm.functions.Function0 secondaryClickListener;
    /**
     * Used both as the secondary button's text and as the input to its visibility in bindHolder.
     */
    private String secondaryButtonText;
    /**
     * When non-null, this becomes the accessibility label of the secondary button's click action.
     * When null, bindHolder sets no delegate.
     */
    private String link;
    public String title;

    private static final void onCloseClick(PromotionModel model, View it) {
        // The listener is looked up at click time, and a null listener makes the click do nothing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, StringLookup.get(5278));
        kotlin.jvm.functions.Function0 clickListener = model.closeClickListener;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    private static final void onSecondaryClick(PromotionModel model, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
        kotlin.jvm.functions.Function0 clickListener = model.secondaryClickListener;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    /**
     * title and description must be assigned before this runs. Their getters take the Intrinsics.throwUninitializedPropertyAccessException
     * path when unset.
     */
    public void bindHolder(Holder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitleView().setText(getTitle());
        holder.getDescriptionView().setText(getDescription());
        // Loads the resource id into iconView, scaled so that the whole image fits inside the
        // view.
        com.bumptech.glide.Glide.with(holder.getItemView().getContext()).load(this.iconResource).centerInside().into(holder.getIconView());
        holder.getSecondaryButton().setText(this.secondaryButtonText);
        // Captured so both click lambdas call back into this model. unbind clears them so that a
        // recycled view stops doing so.
        PromotionModel model = this;
        holder.getCloseButton().setOnClickListener(it -> onCloseClick(model, it));
        holder.getSecondaryButton().setOnClickListener(it -> onSecondaryClick(model, it));
        String str = this.link;
        if (str != null) {
            // The click action is labelled with the given text
            androidx.core.view.ViewCompat.setAccessibilityDelegate(holder.getSecondaryButton(), new CustomActionAccessibilityDelegate(kotlin.collections.MapsKt.mapOf(new kotlin.Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, str))));
        }
        View closeButton = holder.getCloseButton();
        RevealAnimations visibilityConverter = RevealAnimations.INSTANCE;
        // Both visibilities follow the close listener and the button text as they are at bind
        // time.
        closeButton.setVisibility(visibilityConverter.toVisibility(this.closeClickListener));
        holder.getSecondaryButton().setVisibility(visibilityConverter.toVisibility(this.secondaryButtonText));
    }

    public final kotlin.jvm.functions.Function0 getCloseClickListener() {
        return this.closeClickListener;
    }

    /**
     * When description is unset, this reports the field name through Intrinsics.throwUninitializedPropertyAccessException rather than
     * returning a value.
     */
    public final String getDescription() {
        String str = this.description;
        if (str != null) {
            return str;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("description");
        return null;
    }

    public final int getIconResource() {
        return this.iconResource;
    }

    public final String getLink() {
        return this.link;
    }

    public final kotlin.jvm.functions.Function0 getSecondaryClickListener() {
        return this.secondaryClickListener;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    @Override
    public void bind(Object object) {
        // Both bind overloads cast to Holder and share bindHolder; any other holder type throws
        // ClassCastException.
        bindHolder((Holder) object);
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
        // Same uninitialized check as getDescription, naming title.
        return null;
    }

    public final void setCloseClickListener(kotlin.jvm.functions.Function0 clickListener) {
        this.closeClickListener = clickListener;
    }

    public final void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public final void setLink(String str) {
        this.link = str;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.promotion;
    }

    public final void setSecondaryClickListener(kotlin.jvm.functions.Function0 clickListener) {
        this.secondaryClickListener = clickListener;
    }

    public final void setSecondaryButtonText(String str) {
        this.secondaryButtonText = str;
    }

    public void unbind(Holder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the click listeners are cleared. Texts, icon, visibility and any accessibility
        // delegate are left on the views as they are.
        holder.getSecondaryButton().setOnClickListener(null);
        holder.getCloseButton().setOnClickListener(null);
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    /**
     * Holds view references looked up once per view in bindView. Each field stays null until then,
     * and its getter throws while it is null.
     */
    public static final class Holder extends com.airbnb.epoxy.EpoxyHolder {
        public ToolbarActionBinding binding;
        public View itemView;
        public EufemiaTextView titleView;
        public EufemiaTextView descriptionView;
        public ImageView iconView;
        public ImageButton closeButton;
        public EufemiaButton secondaryButton;

        @Override
        protected void bindView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.get(12849));
            Locale locale = Locale.ROOT;
            // The binding has to be stored first, because every later lookup goes through
            // getBinding, which throws while it is unset. The strings passed to
            // checkNotNullExpressionValue only label the exception.
            ToolbarActionBinding bindingCreate = ToolbarActionBinding.bind(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bindingCreate, "bind(...)");
            setBinding(bindingCreate);
            ConstraintLayout root = getBinding().getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            // Maps firstText to titleView, secondText to descriptionView, image to iconView,
            // iconButton to closeButton and actionButton to secondaryButton.
            EufemiaTextView tvPromotionTitle = getBinding().firstText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPromotionTitle, "tvPromotionTitle");
            setTitleView(tvPromotionTitle);
            EufemiaTextView tvPromotionDescription = getBinding().secondText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPromotionDescription, "tvPromotionDescription");
            setDescriptionView(tvPromotionDescription);
            ImageView ivPromotionIcon = getBinding().image;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivPromotionIcon, "ivPromotionIcon");
            setIconView(ivPromotionIcon);
            ImageButton ibClose = getBinding().iconButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ibClose, "ibClose");
            setCloseButton(ibClose);
            EufemiaButton btnSecondary = getBinding().actionButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnSecondary, "btnSecondary");
            setSecondaryButton(btnSecondary);
        }

        public final ToolbarActionBinding getBinding() {
            ToolbarActionBinding toolbarActionBinding = this.binding;
            if (toolbarActionBinding != null) {
                return toolbarActionBinding;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final ImageButton getCloseButton() {
            ImageButton imageButton = this.closeButton;
            if (imageButton != null) {
                return imageButton;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            return null;
        }

        public final EufemiaTextView getDescriptionView() {
            EufemiaTextView eufemiaTextView = this.descriptionView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            return null;
        }

        public final ImageView getIconView() {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                return imageView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iconView");
            return null;
        }

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final EufemiaButton getSecondaryButton() {
            EufemiaButton eufemiaButton = this.secondaryButton;
            if (eufemiaButton != null) {
                return eufemiaButton;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("secondaryButton");
            return null;
        }

        public final EufemiaTextView getTitleView() {
            EufemiaTextView eufemiaTextView = this.titleView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");
            return null;
        }

        public final void setBinding(ToolbarActionBinding toolbarActionBinding) {
            // Each setter rejects null through Kotlin's parameter check, so these setters cannot
            // clear a field.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbarActionBinding, "<set-?>");
            this.binding = toolbarActionBinding;
        }

        public final void setCloseButton(ImageButton imageButton) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
            this.closeButton = imageButton;
        }

        public final void setDescriptionView(EufemiaTextView eufemiaTextView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.descriptionView = eufemiaTextView;
        }

        public final void setIconView(ImageView imageView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.iconView = imageView;
        }

        public final void setItemView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setSecondaryButton(EufemiaButton eufemiaButton) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaButton, "<set-?>");
            this.secondaryButton = eufemiaButton;
        }

        public final void setTitleView(EufemiaTextView eufemiaTextView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.titleView = eufemiaTextView;
        }
    }
}
