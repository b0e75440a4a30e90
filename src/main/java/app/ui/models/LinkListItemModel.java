/*
 * Epoxy model that fills one list row: an optional leading icon, a title, an optional info line,
 * an optional warning block, and a trailing icon that a loading spinner replaces. Setters only
 * store fields. bind reads them all in one pass and writes them into the views that
 * LinkListHolder.bindView looked up, so the holder must have bound its view first. While loading,
 * a no-op listener swallows taps; otherwise the stored click listener is attached, and unbind
 * detaches it. Each bind also clips the row to a rounded outline and, when a hint is set, installs
 * an accessibility delegate.
 */
package app.ui.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.ImageViewCompat;

import app.ui.binding.LoadingOverlayBinding;
import app.constants.IntConstants;
import app.constants2.AttributeIdsJ;
import app.constants2.DimenIds;
import app.ui.CustomActionAccessibilityDelegate;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public abstract class LinkListItemModel extends EpoxyModelWithHolder<LinkListItemModel.LinkListHolder> {

    /**
     * Default title, taken from StringLookup and used as is until setTitleText replaces it.
     */
    private String titleText = StringLookup.a(3279);

    /**
     * When non-null, bind pairs it with the click action in an accessibility delegate; when null,
     * bind leaves the row's delegate alone.
     */
    private String accessibilityActionHint;

    /**
     * Drawable resource for the leading icon; null hides that icon.
     */
    private Integer iconRes;

    /**
     * Theme attribute that is resolved to a colour for the leading icon's tint; null clears any
     * tint. It is read only when iconRes is set.
     */
    private Integer iconTintAttr = IntConstants.iconTint;

    /**
     * Drawable for the trailing icon, applied only when non-null; whether that icon shows depends
     * on loading.
     */
    private Integer navIconRes;

    private View.OnClickListener clickListener;

    private String warningMessage;

    /**
     * Switches the row between its spinner state and its clickable state on the next bind.
     */
    private boolean loading;

    /**
     * Shown only when it holds a non-whitespace character; null or blank text hides the info line.
     */
    private CharSequence infoMessage;

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.linkListItem;
    }

    @Override
    public void bind(LinkListHolder holder) {
        bindIcon(holder);
        if (navIconRes != null) {
            holder.getNavIcon().setImageResource(navIconRes);
        }
        holder.getTitleText().setText(titleText);
        bindInfoMessage(holder);
        bindWarning(holder);

        // While loading, the spinner takes the trailing icon's place and ignoreClick replaces the
        // click listener, so taps do nothing until a bind with loading false attaches
        // clickListener again.
        if (this.loading) {
            holder.getSpinner().setVisibility(View.VISIBLE);
            holder.getNavIcon().setVisibility(View.GONE);
            holder.getItemView().setOnClickListener(LinkListItemModel::ignoreClick);
        } else {
            holder.getSpinner().setVisibility(View.GONE);
            holder.getNavIcon().setVisibility(View.VISIBLE);
            holder.getItemView().setOnClickListener(this.clickListener);
        }
        // getDimension returns the dimension already converted to pixels, read again on every
        // bind; for example, an 8dp dimension gives 16 px on a screen with density 2.
        float radius = holder.getItemView().getContext().getResources().getDimension(DimenIds.cornerRadius);
        applyRoundedOutline(holder.getItemView(), radius);
        if (accessibilityActionHint != null) {
            // One-entry map keyed by the standard click action id, with the hint as its value,
            // handed to the delegate.
            Map<Integer, String> customActionList = MapsKt.mapOf(new Pair<>(AccessibilityNodeInfoCompat.ACTION_CLICK, accessibilityActionHint));
            ViewCompat.setAccessibilityDelegate(holder.getItemView(), new CustomActionAccessibilityDelegate(customActionList));
        }
    }

    /**
     * Any non-null message, even an empty string, shows the warning block and only null hides it,
     * unlike bindInfoMessage, which also hides blank text.
     */
    private void bindWarning(LinkListHolder holder) {
        if (warningMessage != null) {
            holder.getWarningLayout().setVisibility(View.VISIBLE);
            holder.getWarningText().setText(warningMessage);
        } else {
            holder.getWarningLayout().setVisibility(View.GONE);
        }
    }

    private static void ignoreClick(View view) {
        // Clicks are ignored while loading.
    }

    /**
     * The provider on its own only shapes the outline used for shadows; setClipToOutline makes
     * drawing clip to the rounded rect as well.
     */
    private void applyRoundedOutline(View view, float radius) {
        view.setOutlineProvider(new RoundedOutline(radius));
        view.setClipToOutline(true);
    }

    /**
     * Drops the model's listener so the recycled holder no longer calls back into this model.
     */
    @Override
    public void unbind(LinkListHolder holder) {
        holder.getItemView().setOnClickListener(null);
    }

    private void bindIcon(LinkListHolder holder) {
        Integer iconRes = getIconRes();
        if (iconRes == null) {
            holder.getLinkIcon().setVisibility(View.GONE);
        } else {
            holder.getLinkIcon().setVisibility(View.VISIBLE);
            holder.getLinkIcon().setImageResource(iconRes);

            if (iconTintAttr != null) {
                // resolveAttribute with resolveRefs true follows references, so resourceId ends up
                // naming the colour resource that the theme attribute points to, which getColor
                // then reads with the same theme.
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = holder.getViewContext().getTheme();
                if (theme != null) {
                    theme.resolveAttribute(iconTintAttr, typedValue, true);
                }

                final int color = ResourcesCompat.getColor(holder.getViewResources(), typedValue.resourceId, holder.getViewContext().getTheme());
                ImageViewCompat.setImageTintList(holder.getLinkIcon(), ColorStateList.valueOf(color));
            } else {
                // Clearing the tint matters on recycled rows, where an earlier bind may have
                // tinted the icon.
                holder.getLinkIcon().setImageTintList(null);
            }
        }
    }

    /**
     * isBlank counts whitespace-only text as empty, so "  " hides the line just as null does.
     */
    private void bindInfoMessage(LinkListHolder holder) {
        if (infoMessage == null || StringsKt.isBlank(infoMessage)) {
            holder.getInfoText().setVisibility(View.GONE);
        } else {
            holder.getInfoText().setVisibility(View.VISIBLE);
            holder.getInfoText().setText(infoMessage);
        }
    }

    public final String getAccessibilityActionHint() {
        return accessibilityActionHint;
    }

    public final CharSequence getInfoMessage() {
        return infoMessage;
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    public final Integer getIconTintAttr() {
        return iconTintAttr;
    }

    public final Integer getNavIconRes() {
        return navIconRes;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final String getTitleText() {
        return titleText;
    }

    public final String getWarningMessage() {
        return warningMessage;
    }

    public final void setAccessibilityActionHint(String accessibilityActionHint) {
        this.accessibilityActionHint = accessibilityActionHint;
    }

    public final void setInfoMessage(CharSequence infoMessage) {
        this.infoMessage = infoMessage;
    }

    public final void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public final void setIconTintAttr(Integer iconTintAttr) {
        this.iconTintAttr = iconTintAttr;
    }

    public final void setNavIconRes(Integer navIconRes) {
        this.navIconRes = navIconRes;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public final void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    /**
     * Holds the row's views, filled once per inflated view by bindView; every getter returns null
     * until then.
     */
    public static final class LinkListHolder extends EpoxyHolder {
        public View itemView;

        public ImageView linkIcon;

        public ImageView navIcon;

        public CircularProgressIndicator spinner;

        public TextView titleText;

        public TextView infoText;

        public EufemiaTextView warningText;

        public ConstraintLayout warningLayout;

        @Override
        protected void bindView(View itemView) {
            // Binds the generated layout binding onto the inflated view; the warning layout and
            // its text come from the nested headerBinding.
            LoadingOverlayBinding binding = LoadingOverlayBinding.bind(itemView);

            FrameLayout root = binding.getRoot();
            // The binding's root is stored as itemView, which getViewContext and getViewResources
            // read from.
            setItemView(root);

            ImageView ivIcon = binding.leftIcon;
            setLinkIcon(ivIcon);

            setTitleText(binding.titleText);

            EufemiaTextView eufemiaInfoView = binding.subtitleText;
            setInfoText(eufemiaInfoView);

            // rightIcon becomes the trailing nav icon that the loading state hides.
            ImageView ivLink = binding.rightIcon;
            setNavIcon(ivLink);

            CircularProgressIndicator pbSpinner = binding.loadingIndicator;
            setSpinner(pbSpinner);

            ConstraintLayout tvWarningMessageLayout = binding.headerBinding.getRoot();
            setWarningLayout(tvWarningMessageLayout);

            EufemiaTextView warningTextView = binding.headerBinding.text;
            setWarningText(warningTextView);
        }

        public final View getItemView() {
            return itemView;
        }

        public final Context getViewContext() {
            return getItemView().getContext();
        }

        public final Resources getViewResources() {
            return getViewContext().getResources();
        }

        public final ImageView getLinkIcon() {
            return linkIcon;
        }

        public final ImageView getNavIcon() {
            return navIcon;
        }

        public final CircularProgressIndicator getSpinner() {
            return spinner;
        }

        public final TextView getInfoText() {
            return infoText;
        }

        public final TextView getTitleText() {
            return titleText;
        }

        public final EufemiaTextView getWarningText() {
            return warningText;
        }

        public final ConstraintLayout getWarningLayout() {
            return warningLayout;
        }

        public final void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public final void setLinkIcon(ImageView linkIcon) {
            this.linkIcon = linkIcon;
        }

        public final void setNavIcon(ImageView navigationIcon) {
            this.navIcon = navigationIcon;
        }

        public final void setSpinner(CircularProgressIndicator spinner) {
            this.spinner = spinner;
        }

        public final void setInfoText(TextView infoText) {
            this.infoText = infoText;
        }

        public final void setTitleText(TextView titleText) {
            this.titleText = titleText;
        }

        public final void setWarningText(EufemiaTextView warningText) {
            this.warningText = warningText;
        }

        public final void setWarningLayout(ConstraintLayout tvWarningMessageLayout) {
            this.warningLayout = tvWarningMessageLayout;
        }
    }
}
