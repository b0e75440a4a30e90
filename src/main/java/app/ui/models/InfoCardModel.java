/*
 * Describes an info card in an Epoxy list with a title, a description whose links are styled in
 * place, an optional icon and an optional action button. Callers fill the fields through the
 * setters. Epoxy inflates the default layout, CardHolder.bindView looks up its views, and bind
 * copies the fields onto those views. bindTexts handles the title, description and button, and
 * bindIcon sets and tints the icon, so both read onAction. Because views are reused, the title,
 * icon and button visibility is set again on every bind.
 */
package app.ui.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.TextViewCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.ui.RevealAnimations;
import app.ui.TextHighlighter;

import app.constants.IntConstants;
import resources.Drawables;
import res.Layouts;

import app.items.ContentItem;

import app.ui.binding.CardActionBinding2;

import theme2.ThemeUtils;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class InfoCardModel extends EpoxyModelWithHolder {

    /**
     * May be null. bindTexts passes it to toVisibility to decide the title's visibility.
     */
    private String title;

    /**
     * Starts as a looked-up string, and setDescription5 rejects null.
     */
    private String description = StringLookup.get(4545);

    /**
     * A raw list whose elements bindTexts casts to ContentItem. It starts empty, so no link
     * styling is applied until links are set.
     */
    private List links = kotlin.collections.CollectionsKt.emptyList();

    /**
     * Only read when buttonText is set, where it chooses whether the button carries the trailing
     * action icon.
     */
    private boolean showActionIcon;

    /**
     * When non-null, bindTexts writes it to the button together with the icon choice.
     */
    private String buttonText;

    /**
     * Click callback. Whether it is null decides the button visibility and which icon tint is
     * used.
     */
    private kotlin.jvm.functions.Function0 onAction;

    /**
     * Drawable resource id for the description icon. When it is null it is still passed to
     * toVisibility, but setImageResource is skipped.
     */
    private Integer iconRes;

    /**
     * Plain getters for the fields. getAction is also read by the button handler at the moment of
     * a click.
     */
    public final kotlin.jvm.functions.Function0 getAction() {
        return this.onAction;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final List getLinks() {
        return this.links;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isShowActionIcon() {
        return this.showActionIcon;
    }

    public final void setAction2(kotlin.jvm.functions.Function0 action) {
        this.onAction = action;
    }

    public final void setButtonText(String str) {
        this.buttonText = str;
    }

    /**
     * Kotlin's null check throws NullPointerException for a null argument, so description is never
     * null.
     */
    public final void setDescription5(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.description = str;
    }

    public final void setIconRes3(Integer num) {
        this.iconRes = num;
    }

    /**
     * Rejects null the same way, so bindTexts can always iterate links.
     */
    public final void setLinks2(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.links = list;
    }

    public final void setShowActionIcon(boolean z) {
        this.showActionIcon = z;
    }

    public final void setTitle6(String str) {
        this.title = str;
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout and hands the view to CardHolder.bindView.
        return Layouts.infoCard;
    }

    /**
     * This calls the parent's bind, not this class's override, because the override calls bind and
     * would recurse. Texts are bound before the icon.
     */
    public void bind(CardHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        bindTexts(holder);
        bindIcon(holder);
    }

    @Override
    public void bind(Object holder) {
        // Typed entry points for Epoxy's untyped holders. Each casts to CardHolder, so any other
        // holder type fails with ClassCastException.
        bind((CardHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((CardHolder) holder);
    }

    /**
     * Reads onAction when the click happens rather than at bind time, and does nothing if it is
     * null then.
     */
    private static final void bindTexts$handleButtonClick(InfoCardModel this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.functions.Function0 action = this$0.getAction();
        if (action != null) {
            action.invoke();
        }
    }

    private final void bindTexts(CardHolder holder) {
        EufemiaTextView textViewTitle = holder.getTextViewTitle();
        textViewTitle.setVisibility(RevealAnimations.INSTANCE.toVisibility(this.title));
        textViewTitle.setText(this.title);
        // LinkMovementMethod makes the clickable spans added by TextHighlighter respond to taps,
        // and setClickable keeps the view receiving touches.
        holder.getTextViewDescription().setMovementMethod(LinkMovementMethod.getInstance());
        holder.getTextViewDescription().setClickable(true);
        // A spannable copy lets every link style be applied to one shared text before that text is
        // set once.
        SpannableString spannableString = SpannableString.valueOf(this.description);
        Intrinsics.checkNotNullExpressionValue(spannableString, "valueOf(this)");
        // Styles are applied in list order. An element that is not a ContentItem fails the cast
        // with ClassCastException.
        for (ContentItem contentItem : (List<ContentItem>) this.links) {
            TextHighlighter textHighlighter = TextHighlighter.INSTANCE;
            // The card root's context is used for styling, which is why bindView must have set
            // itemView.
            Context context = holder.getItemView().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textHighlighter.applyStyle(contentItem, context, spannableString);
        }
        holder.getTextViewDescription().setText(spannableString);
        String str = this.buttonText;
        // The button text and drawables are only written when buttonText is set.
        if (str != null) {
            EufemiaButton eufemiaButton = holder.getButtonCardAction();
            eufemiaButton.setVisibility(View.VISIBLE);
            eufemiaButton.setText(str);
            if (this.showActionIcon) {
                // The four arguments are left, top, right and bottom, so the action icon goes on
                // the right and 0 means no drawable in that slot.
                eufemiaButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, Drawables.actionIcon, 0);
                ThemeUtils themeUtils = ThemeUtils.INSTANCE;
                Context context2 = eufemiaButton.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Tints the compound drawable with a themed color list looked up from the button's
                // context.
                TextViewCompat.setCompoundDrawableTintList(eufemiaButton, themeUtils.getColorStateList2(context2, IntConstants.actionIconTint));
            } else {
                // Clears all four slots so a reused button does not keep an icon from an earlier
                // card.
                eufemiaButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        EufemiaButton actionButton = holder.getButtonCardAction();
        // This runs after the text block, so toVisibility of onAction decides the button's final
        // visibility.
        actionButton.setVisibility(RevealAnimations.INSTANCE.toVisibility(this.onAction));
        // A new listener on each bind replaces the one left by the previous card on a reused view.
        actionButton.setOnClickListener(view -> bindTexts$handleButtonClick(this, view));
    }

    private final void bindIcon(CardHolder holder) {
        ColorStateList tintList;
        View itemView = holder.getImageViewDescriptionIcon();
        // Visibility is set from iconRes on every bind, but the image itself is only replaced when
        // a resource id is present.
        holder.getImageViewDescriptionIcon().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.iconRes));
        Integer iconRes = this.iconRes;
        if (iconRes != null) {
            int iResIntValue = iconRes.intValue();
            holder.getImageViewDescriptionIcon().setImageResource(iResIntValue);
        }
        // The icon is tinted differently depending on whether the card has an action
        if (this.onAction != null) {
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            tintList = themeUtils.getColorStateList2(context, IntConstants.iconTintWithAction);
        } else {
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            tintList = themeUtils.getColorStateList2(context, IntConstants.iconTintWithoutAction);
        }
        // The tint goes on whatever drawable the image view holds at this point, which is the one
        // just set when iconRes is non-null.
        holder.getImageViewDescriptionIcon().getDrawable().setTintList(tintList);
    }

    /**
     * Holds the card's views once bindView has run, and its getters throw until then.
     */
    public static final class CardHolder extends EpoxyHolder {
        public EufemiaButton buttonCardAction;
        public ImageView imageViewDescriptionIcon;
        public View itemView;
        public EufemiaTextView textViewDescription;
        public EufemiaTextView textViewTitle;

        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(8408));
            // Binds the inflated layout and maps titleText, subtitleText, icon and button onto the
            // holder's fields. The root card becomes itemView.
            CardActionBinding2 cardActionBindingBind = CardActionBinding2.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(cardActionBindingBind, "bind(...)");
            MaterialCardView root = cardActionBindingBind.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            EufemiaTextView tvTitle = cardActionBindingBind.titleText;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            setTextViewTitle(tvTitle);
            EufemiaTextView tvDescription = cardActionBindingBind.subtitleText;
            Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
            setTextViewDescription(tvDescription);
            ImageView ivDescriptionIcon = cardActionBindingBind.icon;
            Intrinsics.checkNotNullExpressionValue(ivDescriptionIcon, "ivDescriptionIcon");
            setImageViewDescriptionIcon(ivDescriptionIcon);
            EufemiaButton btnCardAction = cardActionBindingBind.button;
            Intrinsics.checkNotNullExpressionValue(btnCardAction, "btnCardAction");
            setButtonCardAction(btnCardAction);
        }

        /**
         * Each getter passes the field name to Intrinsics.throwUninitializedPropertyAccessException when bindView has not yet set the field.
         */
        public final EufemiaButton getButtonCardAction() {
            EufemiaButton eufemiaButton = this.buttonCardAction;
            if (eufemiaButton != null) {
                return eufemiaButton;
            }
            // The return below is never reached, because this call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("buttonCardAction");
            return null;
        }

        public final ImageView getImageViewDescriptionIcon() {
            ImageView imageView = this.imageViewDescriptionIcon;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageViewDescriptionIcon");
            return null;
        }

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final EufemiaTextView getTextViewDescription() {
            EufemiaTextView eufemiaTextView = this.textViewDescription;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textViewDescription");
            return null;
        }

        public final EufemiaTextView getTextViewTitle() {
            EufemiaTextView eufemiaTextView = this.textViewTitle;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
            return null;
        }

        /**
         * Each setter rejects null, so a field set through them is never null afterwards.
         */
        public final void setButtonCardAction(EufemiaButton eufemiaButton) {
            Intrinsics.checkNotNullParameter(eufemiaButton, "<set-?>");
            this.buttonCardAction = eufemiaButton;
        }

        public final void setImageViewDescriptionIcon(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.imageViewDescriptionIcon = imageView;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setTextViewDescription(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.textViewDescription = eufemiaTextView;
        }

        public final void setTextViewTitle(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.textViewTitle = eufemiaTextView;
        }
    }
}
