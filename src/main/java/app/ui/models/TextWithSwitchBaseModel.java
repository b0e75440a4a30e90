/*
 * Epoxy list model for a settings-style row with an optional icon, title, description and warning,
 * and a switch that a progress spinner can stand in for while loading. Setters fill the fields,
 * and bind writes them into the views exposed by SwitchItemHolder, then re-anchors the title's
 * constraints and rebuilds accessibility so the row is read as one item and an accessibility click
 * on it toggles the switch. The switch listener is attached during bind and can be removed with
 * unbindListener.
 */
package app.ui.models;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;

import app.constants.IntConstants;

import app.util.DpUtils;

import app.ui.binding.SwitchRowBinding;
import app.ui.binding.TwoImageTextBinding3;

import theme2.ThemeUtils;

import strings.StringLookup;

public abstract class TextWithSwitchBaseModel extends EpoxyModelWithHolder<TextWithSwitchBaseModel.SwitchItemHolder> {
    /**
     * Default title is the string StringLookup returns for key 351, kept until setTitle replaces
     * it.
     */
    private String title = StringLookup.a(351);
    private String description;
    /**
     * Drawable resource for the icon; null skips loading an image.
     */
    private Integer iconResId;
    /**
     * A theme attribute, not a colour; it is resolved at bind time to tint the icon.
     */
    private int iconTintAttr = IntConstants.resourceF;
    private boolean enabled = true;
    /**
     * Boxed so that null means bind leaves the switch's current checked state untouched.
     */
    private Boolean checked;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private String warningText;
    private LoadingState loadingState = LoadingState.IDLE;;

    private void bindAccessibility(SwitchItemHolder holder) {
        ViewCompat.setAccessibilityDelegate(holder.getRootLayout(), new CheckedAccessibilityDelegate(holder));

        // Joins the title plus ";", then the description, then the warning, each followed by a
        // newline, with null parts as empty strings; title "Alerts", no description and warning
        // "Off" gives "Alerts;\n\nOff\n".
        StringBuilder contentDescription = new StringBuilder();
        contentDescription.append(title + ";");
        contentDescription.append('\n');
        contentDescription.append(description == null ? "" : description);
        contentDescription.append('\n');
        contentDescription.append(warningText != null ? warningText : "");
        contentDescription.append('\n');
        holder.getRootLayout().setContentDescription(contentDescription.toString());

        // Routes an accessibility click on the row to the switch itself, then sends a focus event
        // from the row; returning true reports the action as handled.
        ViewCompat.replaceAccessibilityAction(holder.getRootLayout(), AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, null, (view, arguments) -> {
            holder.getSwitch().performClick();
            holder.getRootLayout().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            return true;
        });
    }

    /**
     * With no description and no warning, the title's bottom is
     * tied to the root's bottom and padding is 8dp top and bottom. Otherwise it is tied to the
     * switch's bottom and the bottom padding grows to 16dp.
     */
    private void applyConstraints(SwitchItemHolder holder) {
        ConstraintSet constraintSet = new ConstraintSet();
        // Only a null description and a null warning count as absent; empty strings take the
        // second branch.
        if (description == null && warningText == null) {
            // Cloning copies the root's current constraints so only the title's bottom anchor
            // changes before they are applied back.
            constraintSet.clone(holder.getRootLayout());
            constraintSet.connect(holder.getTitleView().getId(), ConstraintSet.BOTTOM, holder.getRootLayout().getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(holder.getRootLayout());

            holder.getRootLayout().setPadding(0, DpUtils.toPx(8), 0, DpUtils.toPx(8));
        } else {
            constraintSet.clone(holder.getRootLayout());
            constraintSet.connect(holder.getTitleView().getId(), ConstraintSet.BOTTOM, holder.getSwitch().getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(holder.getRootLayout());

            holder.getRootLayout().setPadding(0, DpUtils.toPx(8), 0, DpUtils.toPx(16));
        }
    }

    private void bindIcon(ImageView imageView) {
        // Visibility comes from iconResId through RevealAnimations.toVisibility and is reset on
        // every bind.
        int visibility = RevealAnimations.INSTANCE.toVisibility(iconResId);
        imageView.setVisibility(visibility);

        if (iconResId != null) {
            imageView.setImageResource(iconResId);

            // The tint is resolved from iconTintAttr against the image view's context each time an
            // icon is set.
            int color = ThemeUtils.INSTANCE.getDefaultColor2(imageView.getContext(), iconTintAttr);
            imageView.getDrawable().setTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void bind(SwitchItemHolder holder) {
        bindIcon(holder.getIconView());

        holder.getTitleView().setText(title);

        holder.getDescriptionView().setVisibility(View.GONE);
        if (description != null) {
            holder.getDescriptionView().setVisibility(View.VISIBLE);
            holder.getDescriptionView().setText(description);
        }

        holder.getDescriptionView().setVisibility(
                RevealAnimations.INSTANCE.toVisibility(description));

        // setChecked runs before this bind attaches its own listener, so this model's listener is
        // not told about the restored state.
        if (checked != null) {
            holder.getSwitch().setChecked(checked);
        }

        holder.getWarningLayout().setVisibility(
                RevealAnimations.INSTANCE.toVisibility(warningText));
        if (warningText != null) {
            holder.getWarningTextView().setText(warningText);
        }

        // This switch decides the progress view: shown only for LOADING, while IDLE, FAILED and
        // any other state hide it.
        switch (loadingState) {
            case IDLE:
                holder.getSwitch().setVisibility(View.VISIBLE);
                holder.getProgressView().setVisibility(View.GONE);
                break;
            case LOADING:
                holder.getSwitch().setVisibility(View.INVISIBLE);
                holder.getProgressView().setVisibility(View.VISIBLE);
                break;
            default:
                holder.getSwitch().setVisibility(View.INVISIBLE);
                holder.getProgressView().setVisibility(View.GONE);
        }

        holder.getSwitch().setOnCheckedChangeListener(checkedChangeListener);
        holder.getSwitch().setEnabled(enabled);
        // Sets the switch's final visibility: hidden but keeping its space when there is no
        // listener or while LOADING or FAILED, shown otherwise; for example IDLE with a listener
        // shows it, IDLE without one hides it.
        holder.getSwitch().setVisibility(
                checkedChangeListener == null || loadingState == LoadingState.LOADING || loadingState == LoadingState.FAILED
                ? View.INVISIBLE
                : View.VISIBLE);

        // applyConstraints picks the title anchor from the same description and warningText fields
        // used above.
        applyConstraints(holder);
        bindAccessibility(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.switchItemLayout;
    }

    /**
     * Clears the switch's listener so later setChecked calls on a reused holder no longer reach
     * it; callers decide when to run it.
     */
    public void unbindListener(SwitchItemHolder holder) {
        holder.getSwitch().setOnCheckedChangeListener(null);
    }

    public String getDescription() {
        return description;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public int getIconTintAttr() {
        return iconTintAttr;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Boolean getChecked() {
        return checked;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public String getTitle() {
        return title;
    }

    public String getWarningText() {
        return warningText;
    }

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(LoadingState loadingState) {
        this.loadingState = loadingState;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public void setIconTintAttr(int iconTintAttr) {
        this.iconTintAttr = iconTintAttr;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    /**
     * Holds only the generated binding; every getter reads its view through it, so bindView must
     * have run before any getter is used.
     */
    static public final class SwitchItemHolder extends EpoxyHolder {
        private SwitchRowBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = SwitchRowBinding.bind(itemView);
        }

        public ImageView getIconView() {
            return binding.ivIcon;
        }

        public TextView getDescriptionView() {
            return binding.tvLabelDescription;
        }

        public TextView getTitleView() {
            return binding.tvLabel;
        }

        public ConstraintLayout getRootLayout() {
            return binding.getRoot();
        }

        public ProgressBar getProgressView() {
            return binding.progressBar;
        }

        public EufemiaSwitch getSwitch() {
            return binding.switchAccessMarketing;
        }

        public SwitchRowBinding getBinding() {
            return binding;
        }

        public void setBinding(SwitchRowBinding binding) {
            this.binding = binding;
        }

        /**
         * The warning views live in the included helper layout reached through twoImgHelper.
         */
        private TwoImageTextBinding3 getWarningBinding() {
            return binding.twoImgHelper;
        }

        public View getWarningLayout() {
            return getWarningBinding().getRoot();
        }

        public TextView getWarningTextView() {
            return getWarningBinding().text;
        }
    }
}
