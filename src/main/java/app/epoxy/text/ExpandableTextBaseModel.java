/*
 * Binds one expandable list row that has an optional leading icon, a title and a chevron whose
 * rotation shows whether the row is open. Every Epoxy bind entry point leads to bindViews (first
 * bind) or rebindViews (bind with the earlier model), and both call bindHolder, which sets up
 * accessibility before it fills the holder's views from this model's fields. A tap and an
 * accessibility expand or collapse action both pass categoryId to the listener. Nothing here flips
 * expanded, so a new state only arrives through setExpanded and a later bind. The holder's getters
 * throw until its bindView has run.
 */
package app.epoxy.text;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.constants2.AttributeIdsJ;
import app.ui.binding.TwoImageTextBinding;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

import app.ui.RevealAnimations;

public abstract class ExpandableTextBaseModel extends EpoxyModelWithHolder {

    private String categoryId;

    /**
     * Chained assignment: categoryId and text both start as the same looked-up string, so neither
     * is null before its setter runs.
     */
    private String text = categoryId = StringLookup.a(12514);

    /**
     * Read only during bind, where it picks the chevron rotation and which accessibility action,
     * expand or collapse, the row offers.
     */
    private boolean expanded;

    /**
     * When true the title uses the emphasized body style instead of the plain body style.
     */
    private boolean subSelected;

    /**
     * Optional drawable resource id for the leading icon, and bindHolder sets the image only when
     * it is non-null.
     */
    private Integer iconRes = null;

    /**
     * Receives categoryId on a tap or an accessibility action. When null, both are ignored.
     */
    private kotlin.jvm.functions.Function1 listener = null;

    /**
     * previouslyBoundModel is only used to remove its accessibility action, and all visible state
     * comes from this model's fields.
     */
    private final void bindHolder(@NotNull ExpandableTextHolder holder, @Nullable ExpandableTextBaseModel previouslyBoundModel) {
        setupLayout(holder, previouslyBoundModel);

        // Visibility is taken from iconRes through RevealAnimations. The image is set below only
        // for a non-null id, so a null id leaves whatever image the reused view already had.
        holder.getIconView().setVisibility(RevealAnimations.INSTANCE.toVisibility(iconRes));
        Number number = iconRes;
        if (number != null) {
            holder.getIconView().setImageResource(number.intValue());
        }

        holder.getTitleView().setText(text);

        if (subSelected) {
            holder.getTitleView().setEufemiaTextStyle(EufemiaTextView.EufemiaTextStyle.BODY_EMPHASIZED);
        } else {
            holder.getTitleView().setEufemiaTextStyle(EufemiaTextView.EufemiaTextStyle.BODY);
        }
        // An expanded row turns the chevron to -90 degrees and a collapsed row to 90. For example,
        // expanded=true gives -90.
        holder.getChevronView().setRotation(expanded ? -90F : 90F);

        // Replaces any click listener from an earlier bind, and unbindViews clears it again.
        holder.getItemView().setOnClickListener(view -> {
            notifyClicked(ExpandableTextBaseModel.this, view);
        });

    }

    /**
     * The listener gets categoryId, not the current expanded value, so it learns which row was hit
     * and must decide the new state itself.
     */
    private static final void notifyClicked(ExpandableTextBaseModel this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.functions.Function1 listener = this$0.listener;
        if (listener != null) {
            listener.invoke(this$0.categoryId);
        }
    }

    /**
     * A collapsed row offers ACTION_EXPAND and an expanded row offers ACTION_COLLAPSE, so
     * accessibility services see the action that would change the current state.
     */
    private final AccessibilityNodeInfoCompat.AccessibilityActionCompat expandedState(boolean expanded) {
        return !expanded ? AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_EXPAND : AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_COLLAPSE;
    }

    /**
     * Marks the row as an accessibility heading and removes the action with id 16 before the state
     * action is added.
     */
    private final void setupLayout(ExpandableTextHolder holder, ExpandableTextBaseModel previouslyBoundModel) {
        ViewCompat.setAccessibilityHeading(holder.getItemView(), true);
        ViewCompat.removeAccessibilityAction(holder.getItemView(), 16);

        // A null command removes the earlier model's expand or collapse action, so a reused view
        // does not carry both. When previouslyBoundModel is null, nothing is removed here.
        if (previouslyBoundModel != null) {
            AccessibilityNodeInfoCompat.AccessibilityActionCompat previousState = expandedState(previouslyBoundModel.expanded);
            ViewCompat.replaceAccessibilityAction(holder.getItemView(), previousState, null, null);
        }

        AccessibilityNodeInfoCompat.AccessibilityActionCompat state = expandedState(expanded);
        // The command sends the action to onTransitionTouched, which acts like a tap.
        ViewCompat.replaceAccessibilityAction(holder.getItemView(), state, null, (view, arguments) -> {
            return onTransitionTouched(ExpandableTextBaseModel.this, view, arguments);
        });
    }

    /**
     * Does the same thing as a tap by calling the listener with categoryId. It returns true even
     * when there is no listener, so the action is always reported as handled.
     */
    private static final boolean onTransitionTouched(ExpandableTextBaseModel expandableTextBaseModel, View view, AccessibilityViewCommand.CommandArguments action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandableTextBaseModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        kotlin.jvm.functions.Function1 listener = expandableTextBaseModel.listener;
        if (listener != null) {
            listener.invoke(expandableTextBaseModel.categoryId);
        }
        return true;
    }

    /**
     * Views are filled in by bindView(View), and each field is null until then.
     */
    public final class ExpandableTextHolder extends EpoxyHolder {
        /**
         * Kept from bindView, while the getters below read the view fields copied out of it.
         */
        private TwoImageTextBinding binding;
        public View itemView;
        public ImageView ivChevron;
        public EufemiaTextView titleView;
        public ImageView iconView;

        @Override
        protected void bindView(@NonNull View view) {
            // checkNotNullParameter throws if a null view is passed in.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.a(5207));
            binding = TwoImageTextBinding.bind(view);
            // Dereferences the root so that a null root fails here with a NullPointerException
            // before any field is set.
            this.binding.getRoot().getClass();
            this.setItemView(binding.getRoot());
            // In this binding the second icon serves as the chevron and the first icon as the
            // leading icon.
            this.setChevronView(binding.secondIcon);
            this.setTitleView(binding.label);
            this.setIconView(binding.firstIcon);
        }

        /**
         * Throws UninitializedPropertyAccessException if bindView has not run yet, so the return
         * null after that call is never reached.
         */
        public final @NotNull ImageView getIconView() {
            ImageView imageView = this.iconView;
            if (imageView != null) return imageView;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iconView");
            return null;
        }

        public final void setIconView(@NotNull ImageView iconView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconView, "<set-?>");
            this.iconView = iconView;
        }

        public final @NotNull View getItemView() {
            View view = this.itemView;
            if (view != null) return view;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setItemView(@NotNull View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "<set-?>");
            this.itemView = itemView;
        }

        /**
         * Reads ivChevron and throws in the same way while it is unset.
         */
        public final @NotNull ImageView getChevronView() {
            ImageView imageView = this.ivChevron;
            if (imageView != null) return imageView;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivChevron");
            return null;
        }

        public final void setChevronView(@NotNull ImageView chevronView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chevronView, "<set-?>");
            this.ivChevron = chevronView;
        }

        public final @NotNull EufemiaTextView getTitleView() {
            EufemiaTextView eufemiaTextView = this.titleView;
            if (eufemiaTextView != null) return eufemiaTextView;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");
            return null;
        }

        public final void setTitleView(@NotNull EufemiaTextView titleView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleView, "<set-?>");
            this.titleView = titleView;
        }
    }

    public void bindViews(@NotNull ExpandableTextHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // There is no previous model, so no earlier accessibility action is removed.
        this.bindHolder(holder, (ExpandableTextBaseModel)null);
    }

    public void rebindViews(@NotNull ExpandableTextHolder holder, @NotNull EpoxyModel previouslyBoundModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previouslyBoundModel, "previouslyBoundModel");
        // A previous model of any other type counts as none, so its accessibility action is not
        // removed.
        ExpandableTextBaseModel prevModel = previouslyBoundModel instanceof ExpandableTextBaseModel ? (ExpandableTextBaseModel)previouslyBoundModel : null;
        this.bindHolder(holder, prevModel);
    }

    public void unbindViews(@NotNull ExpandableTextHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the click listener is cleared here, so the reused view no longer calls this model's
        // listener.
        holder.getItemView().setOnClickListener((View.OnClickListener)null);
    }

    @NonNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(@NonNull String categoryId) {
        // A null value is rejected with an exception, which keeps getCategoryId non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
        this.categoryId = categoryId;
    }

    @NonNull
    public final String getText() {
        return this.text;
    }

    public final void setText(@NonNull String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final boolean isSubSelected() {
        return this.subSelected;
    }

    public final void setSubSelected(boolean subSelected) {
        this.subSelected = subSelected;
    }

    @Nullable
    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final void setIconRes(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
    }

    @Nullable
    public final kotlin.jvm.functions.Function1 getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable kotlin.jvm.functions.Function1 listener) {
        this.listener = listener;
    }

    /**
     * Both one-argument bind forms bind through bindViews, and both bind forms that take the previous model rebind through rebindViews, so
     * every entry point binds the row the same way.
     */
    @CallSuper
    @Override
    public void bind(Object object) {
        this.bindViews((ExpandableTextHolder)object);
    }

    @CallSuper
    @Override
    public void bind(Object object, @NonNull EpoxyModel epoxyModel) {
        this.rebindViews((ExpandableTextHolder)object, epoxyModel);
    }

    @CallSuper
    @Override
    public void bind(EpoxyHolder epoxyHolder) {
        this.bindViews((ExpandableTextHolder)epoxyHolder);
    }

    @CallSuper
    @Override
    public void bind(EpoxyHolder epoxyHolder, @NonNull EpoxyModel epoxyModel) {
        this.rebindViews((ExpandableTextHolder)epoxyHolder, epoxyModel);
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // Layout id taken from AttributeIdsJ. The holder's bindView reads it through
        // TwoImageTextBinding.
        return AttributeIdsJ.expandableTextLayout;
    }
}
