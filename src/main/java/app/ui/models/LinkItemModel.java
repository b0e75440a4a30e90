/*
 * Binds a link row with a title, an optional leading icon, an optional launch icon, an optional
 * footer group with text and an icon, a click action and an accessibility label. The holder stores
 * each view it finds in bindView, and bindHolder writes the model fields into them. clearHolder
 * removes the click listener. Most optional fields change their view only when non-null, so a
 * recycled row keeps earlier values for fields left null. The footer group and footer icon
 * visibility, however, are set on every bind.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.binding.AvatarRowBinding;

import strings.StringLookup;

public abstract class LinkItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    /**
     * When set, it becomes the accessibility label of the click action. When null, the current
     * delegate is left in place.
     */
    private String contentDescription;
    /**
     * Like iconRes and launchIconRes, a drawable resource id passed directly to setImageResource.
     */
    private Integer footerIconRes;
    private String footerText;
    private Integer iconRes;
    private Integer launchIconRes;
    private String title;
    private kotlin.jvm.functions.Function0 clickListener;
    private boolean launchIconHidden;

    /**
     * Receives the listener captured at bind time, so a later setClickListener has no effect until
     * the next bind.
     */
    private static final void notifyClick(kotlin.jvm.functions.Function0 itemClickListener, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickListener, "$itemClickListener");
        itemClickListener.invoke();
    }

    public LinkItemModel() {
        // Each new model starts with a looked-up default title instead of null.
        this.title = StringLookup.lookup(2602);
    }

    public void clearHolder(LinkHolder linkHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkHolder, "holder");
        // Clears the row's click handler, so the view no longer calls this model's listener.
        linkHolder.getItemView().setOnClickListener(null);
    }

    public void bindHolder(LinkHolder linkHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkHolder, "holder");
        // The title is written on every bind, even when null, which a TextView shows as empty.
        linkHolder.getTitle().setText(this.title);

        Integer iconRes = this.iconRes;
        if (iconRes != null) {
            int intValue = iconRes;
            ImageView icon = linkHolder.getIcon();
            icon.setImageResource(intValue);
            // The icon stays in whatever state the view had when iconRes is
            // null.
            linkHolder.getIcon().setVisibility(View.VISIBLE);
        }

        Integer launchIconRes = this.launchIconRes;
        // Same rule as the leading icon: a null id leaves the launch icon as the view already had
        // it.
        if (launchIconRes != null) {
            int intValue2 = launchIconRes;
            ImageView launchIcon = linkHolder.getLaunchIcon();
            launchIcon.setImageResource(intValue2);
            linkHolder.getLaunchIcon().setVisibility(View.VISIBLE);
        }

        String text = this.footerText;
        // The footer group shows for any non-null text, including an empty string. Null hides it
        // with GONE.
        if (text != null) {
            linkHolder.getGroupFooter().setVisibility(View.VISIBLE);
            linkHolder.getFooterTitle().setText(text);
        } else {
            linkHolder.getGroupFooter().setVisibility(View.GONE);
        }

        Integer footerIconRes = this.footerIconRes;
        // Sets only the image; this view's visibility is decided at the end of bindHolder.
        if (footerIconRes != null) {
            int intValue3 = footerIconRes;
            ImageView footerLaunchIcon = linkHolder.getFooterLaunchIcon();
            footerLaunchIcon.setImageResource(intValue3);
        }

        kotlin.jvm.functions.Function0 clickListener = this.clickListener;
        // With no listener, the item view's existing click handler is left in place.
        if (clickListener != null) {
            linkHolder.getItemView().setOnClickListener((view) -> {
                notifyClick(clickListener, view);
            });
        }
        // Runs after the click listener is set; the delegate only adds a label to the click
        // action.
        applyContentDescription(linkHolder);
        // launchIconHidden controls the footer launch icon, not the launchIcon view. The footer
        // icon is VISIBLE unless the flag is set, whether or not footerIconRes was given.
        linkHolder.getFooterLaunchIcon().setVisibility(this.launchIconHidden ? View.GONE : View.VISIBLE);
    }

    private final void applyContentDescription(LinkHolder linkHolder) {
        String contentDescription = this.contentDescription;
        if (contentDescription != null) {
            // Labels the click action with the content description.
            androidx.core.view.ViewCompat.setAccessibilityDelegate(linkHolder.getItemView(), new CustomActionAccessibilityDelegate(kotlin.collections.MapsKt.mapOf(new kotlin.Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, contentDescription))));
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final kotlin.jvm.functions.Function0 getClickListener() {
        return this.clickListener;
    }

    public final boolean getLaunchIconHidden() {
        return this.launchIconHidden;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final Integer getLaunchIconRes() {
        return this.launchIconRes;
    }

    public final Integer getFooterIconRes() {
        return this.footerIconRes;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final void setFooterIconRes(Integer footerIconRes) {
        this.footerIconRes = footerIconRes;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public final void setLaunchIconRes(Integer launchIconRes) {
        this.launchIconRes = launchIconRes;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setClickListener(kotlin.jvm.functions.Function0 clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Affects only the footer launch icon view.
     */
    public final void setLaunchIconHidden(boolean launchIconHidden) {
        this.launchIconHidden = launchIconHidden;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.linkItemLayout;
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bindHolder((LinkHolder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((LinkHolder) holder);
    }

    /**
     * Static, so it holds no reference to a model, and one holder can serve whichever model binds
     * to it.
     */
    public static final class LinkHolder extends com.airbnb.epoxy.EpoxyHolder {
        public View itemView;
        public TextView title;
        public ImageView icon;
        public ImageView launchIcon;
        public View groupFooter;
        public TextView footerTitle;
        public ImageView footerLaunchIcon;

        public LinkHolder() {
        }

        @Override
        protected void bindView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.lookup(8506));
            // Maps the binding's views as follows: the leading text becomes the title, the first
            // icon becomes icon, the second icon becomes launchIcon, and the nested two-image
            // group supplies the footer views.
            AvatarRowBinding avatarRowBinding = AvatarRowBinding.bind(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatarRowBinding, "bind(...)");
            ConstraintLayout root = avatarRowBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.setItemView(root);
            EufemiaTextView tvLinkText = avatarRowBinding.tvLeadingText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvLinkText, "tvLinkText");
            this.setTitle(tvLinkText);
            ImageView ivLinkWeb = avatarRowBinding.ivFirstIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivLinkWeb, "ivLinkWeb");
            this.setIcon(ivLinkWeb);
            ImageView ivLinkLaunch = avatarRowBinding.ivSecondIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivLinkLaunch, "ivLinkLaunch");
            this.setLaunchIcon(ivLinkLaunch);

            // The nested group's root is the view shown or hidden for the footer.
            ConstraintLayout constraintLayout = avatarRowBinding.twoImgText.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            this.setGroupFooter(constraintLayout);

            EufemiaTextView warningText = avatarRowBinding.twoImgText.text;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(warningText, "tvWarningText");
            this.setFooterTitle(warningText);

            // The footer launch icon is the nested group's second image, which is separate from
            // the row's own second icon.
            ImageView launchIcon = avatarRowBinding.twoImgText.secondImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(launchIcon, "ivLaunchIcon");
            this.setFooterLaunchIcon(launchIcon);
        }

        /**
         * The field is null until bindView assigns it, so call this only after the holder is bound to a
         * view.
         */
        public final View getItemView() {
            View itemView = this.itemView;
            if (itemView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            }

            return itemView;
        }

        public final void setItemView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "<set-?>");
            this.itemView = itemView;
        }

        /**
         * Like getItemView, this and the other getters throw if read before bindView has run.
         */
        public final TextView getTitle() {
            TextView title = this.title;
            if (title == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
            }

            return title;
        }

        public final void setTitle(TextView title) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final ImageView getIcon() {
            ImageView icon = this.icon;
            if (icon == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("icon");
            }

            return icon;
        }

        public final void setIcon(ImageView icon) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "<set-?>");
            this.icon = icon;
        }

        public final ImageView getLaunchIcon() {
            ImageView launchIcon = this.launchIcon;
            if (launchIcon == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("launchIcon");
            }

            return launchIcon;
        }

        public final void setLaunchIcon(ImageView launchIcon) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchIcon, "<set-?>");
            this.launchIcon = launchIcon;
        }

        public final View getGroupFooter() {
            View groupFooter = this.groupFooter;
            if (groupFooter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("groupFooter");
            }

            return groupFooter;
        }

        public final void setGroupFooter(View groupFooter) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupFooter, "<set-?>");
            this.groupFooter = groupFooter;
        }

        public final TextView getFooterTitle() {
            TextView footerTitle = this.footerTitle;
            if (footerTitle == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("footerTitle");
            }

            return footerTitle;
        }

        public final void setFooterTitle(TextView footerTitle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footerTitle, "<set-?>");
            this.footerTitle = footerTitle;
        }

        public final ImageView getFooterLaunchIcon() {
            ImageView footerLaunchIcon = this.footerLaunchIcon;
            if (footerLaunchIcon == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("footerLaunchIcon");
            }

            return footerLaunchIcon;
        }

        public final void setFooterLaunchIcon(ImageView footerLaunchIcon) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footerLaunchIcon, "<set-?>");
            this.footerLaunchIcon = footerLaunchIcon;
        }
    }
}
