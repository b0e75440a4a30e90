/*
 * Callers chain setters on a fresh instance; each setter calls onMutation() first, then either
 * hands its value to the base model or stores it in a field of this class. Epoxy creates a holder,
 * then runs handlePreBind, bind and handlePostBind in that order. bind lets the base model bind
 * its attributes first, then applies the four attributes the item view itself takes: click
 * listener, long-click listener, clickability and enabled state. The two validation hooks check
 * that the model is not changed after it is added or while it binds, so every setter call belongs
 * before the model is added.
 */
package app.card.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.ui.models.TextItemModel;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

/**
 * The Epoxy model generated for TextItemModel, written from its caller (the voting screen's list
 * controller): one setter per attribute the caller chains. Title, top text, bottom description,
 * title style, title colour and background go to the base model, which binds them; the row's
 * layout has no views for the other attributes, so they are kept on the model only.
 */
public class TextItemModel_ extends TextItemModel implements GeneratedModel<TextItemModel.TextItemHolder> {
    private String subtitle;
    private Integer bottomDescriptionColor;
    private int topTextColor;
    private Integer subtitleColor;
    private EufemiaTextView.EufemiaTextStyle descriptionTextAppearance;
    private Integer icon;
    private int iconTint;
    private String iconContentDescription;
    private Integer endIcon;
    private Integer endIconTint;
    private String endIconContentDescription;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;
    private View.OnClickListener onEndIconClickListener;
    /**
     * Defaults to false. bind applies it after setOnClickListener, which on Android makes the view
     * clickable, so this value decides the result: a listener set without clickable(true) leaves
     * the row not clickable.
     */
    private boolean clickable;
    /**
     * Starts true, so a row whose caller never calls enabled(...) is bound enabled.
     */
    private boolean enabled = true;
    private boolean showDivider;
    private boolean showChevron;
    private Integer paddingTop;
    private Integer paddingBottom;

    @Override
    protected TextItemHolder createNewHolder(ViewParent parent) {
        return new TextItemHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, TextItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TextItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(TextItemHolder holder) {
        super.bind(holder);
        // Runs on every bind with the stored value, null included, so a recycled item view drops
        // the listener of the model it showed before.
        holder.getItemView().setOnClickListener(onClickListener);
        holder.getItemView().setOnLongClickListener(onLongClickListener);
        holder.getItemView().setClickable(clickable);
        holder.getItemView().setEnabled(enabled);
    }

    /**
     * Returns this typed as TextItemModel_, so an id call can open a chain of this class's
     * setters; the keys themselves go to the base id.
     */
    public TextItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public TextItemModel_ title(String title) {
        onMutation();
        // A null title is stored as "" so the base model never gets null; topText and
        // bottomDescription do the same.
        setTitle(title != null ? title : "");
        return this;
    }

    public TextItemModel_ topText(String topText) {
        onMutation();
        setTopText(topText != null ? topText : "");
        return this;
    }

    public TextItemModel_ bottomDescription(String bottomDescription) {
        onMutation();
        setBottomText(bottomDescription != null ? bottomDescription : "");
        return this;
    }

    public TextItemModel_ titleTextAppearance(EufemiaTextView.EufemiaTextStyle style) {
        onMutation();
        // A null style is ignored, so the title keeps the style the base model already holds
        // rather than being reset.
        if (style != null) setTitleStyle(style);
        return this;
    }

    public TextItemModel_ titleColor(int color) {
        onMutation();
        setTextColor(color);
        return this;
    }

    public TextItemModel_ backgroundColor(Integer color) {
        onMutation();
        // A null colour leaves the base model's background as it was; a non-null Integer is
        // unboxed into setBackgroundColor.
        if (color != null) setBackgroundColor(color);
        return this;
    }

    /**
     * From here on each setter only records its value after onMutation(); bind reads none of these
     * fields except the two listeners, clickable and enabled.
     */
    public TextItemModel_ subtitle(String subtitle) { onMutation(); this.subtitle = subtitle; return this; }
    public TextItemModel_ bottomDescriptionColor(Integer color) { onMutation(); this.bottomDescriptionColor = color; return this; }
    public TextItemModel_ topTextColor(int color) { onMutation(); this.topTextColor = color; return this; }
    public TextItemModel_ subtitleColor(Integer color) { onMutation(); this.subtitleColor = color; return this; }
    public TextItemModel_ descriptionTextAppearance(EufemiaTextView.EufemiaTextStyle style) { onMutation(); this.descriptionTextAppearance = style; return this; }
    public TextItemModel_ icon(Integer icon) { onMutation(); this.icon = icon; return this; }
    public TextItemModel_ iconTint(int tint) { onMutation(); this.iconTint = tint; return this; }
    public TextItemModel_ iconContentDescription(String text) { onMutation(); this.iconContentDescription = text; return this; }
    public TextItemModel_ endIcon(Integer icon) { onMutation(); this.endIcon = icon; return this; }
    public TextItemModel_ endIconTint(Integer tint) { onMutation(); this.endIconTint = tint; return this; }
    public TextItemModel_ endIconContentDescription(String text) { onMutation(); this.endIconContentDescription = text; return this; }
    public TextItemModel_ onClickListener(View.OnClickListener listener) { onMutation(); this.onClickListener = listener; return this; }
    public TextItemModel_ onLongClickListener(View.OnLongClickListener listener) { onMutation(); this.onLongClickListener = listener; return this; }
    public TextItemModel_ onEndIconClickListener(View.OnClickListener listener) { onMutation(); this.onEndIconClickListener = listener; return this; }
    public TextItemModel_ clickable(boolean clickable) { onMutation(); this.clickable = clickable; return this; }
    public TextItemModel_ enabled(boolean enabled) { onMutation(); this.enabled = enabled; return this; }
    public TextItemModel_ showDivider(boolean show) { onMutation(); this.showDivider = show; return this; }
    public TextItemModel_ showChevron(boolean show) { onMutation(); this.showChevron = show; return this; }
    public TextItemModel_ paddingTop(Integer padding) { onMutation(); this.paddingTop = padding; return this; }
    public TextItemModel_ paddingBottom(Integer padding) { onMutation(); this.paddingBottom = padding; return this; }
}
