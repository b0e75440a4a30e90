/*
 * Fills a card row from plain fields: a header with an icon, two text lines, a status text and a
 * chevron, a background view, and an optional footer action above a separator. Setters only store
 * values. Epoxy calls bind, which casts to Holder and runs bindHolder to push the fields into the
 * views that Holder.bindView took from ContainerBinding. Whether a card click listener is set
 * decides the header's alpha. Whether actionCallback is set decides the footer's click and the
 * separator, and a non-null status text takes the icon's place.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.Map;

import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;
import app.constants2.SlotConstants;

import app.ui.binding.ContainerBinding;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import strings.StringLookup;

/**
 * Abstract because createNewHolder is left to subclasses; whatever holder they return must be a
 * Holder, since both bind overloads cast to it.
 */
public abstract class PromoCardBaseModel extends EpoxyModelWithHolder {

  private String title;
  private String contentDescription;
  private String descriptionText;
  private String buttonText;
  /**
   * Runs when the footer is clicked; a null value also skips the footer's listener and text and
   * makes the separator INVISIBLE.
   */
  private Function0<Unit> actionCallback;
  /**
   * Attached to the header row; whether it is set alone selects full or half alpha and feeds the
   * chevron's visibility.
   */
  private View.OnClickListener onClickListener;

  private String subtitle;
  /**
   * Passed to the status view's setTextColor, so it holds a color value; it is read and written as
   * statusTextColor.
   */
  private Integer iconResId;
  /**
   * Passed to the icon's setImageResource, so it holds a drawable resource id; it is read and
   * written as vendorIcon.
   */
  private Integer iconColor;
  /**
   * Read and written as showBackground, and used only for the background view's visibility.
   */
  private boolean enabled;
  private String statusText;

  public PromoCardBaseModel() {
    super();
    // The three header texts start as one looked-up string, so a bind before any setter shows that
    // text rather than null.
    String initialText = StringLookup.get(5013);
    title = initialText;
    contentDescription = initialText;
    descriptionText = initialText;
  }

  /**
   * Layout Epoxy inflates for this model; its view tree is what Holder.bindView passes to
   * ContainerBinding.bind.
   */
  @Override
  protected int getDefaultLayout() {
    return AttributeIdsJ.promocard_model_custom;
  }

  /**
   * Bound as the footer's click listener. The field is read at click time, so the null check
   * covers a callback cleared after the last bind.
   */
  private void onButtonClicked(View view) {
    if(actionCallback != null) {
      actionCallback.invoke();
    }
  }

  /**
   * Sets all three views in both branches, because a recycled holder keeps the alpha from its
   * previous bind: false gives 0.5 and true gives 1.0.
   */
  private void applyEnabledAlpha(Holder holder, boolean enabled) {
    if(enabled){
      holder.getIcon().setAlpha(1f);
      holder.getMaskedCardNumber().setAlpha(1f);
      holder.getCardHolderName().setAlpha(1f);
    } else {
      holder.getIcon().setAlpha(0.5f);
      holder.getMaskedCardNumber().setAlpha(0.5f);
      holder.getCardHolderName().setAlpha(0.5f);
    }
  }

  /**
   * Where two steps touch the same view, the later write wins; steps behind a null check leave
   * that view property as it was.
   */
  public void bindHolder(Holder holder) {
    holder.getMaskedCardNumber().setText(title);
    holder.getMaskedCardNumber().setContentDescription(contentDescription);
    holder.getCardHolderName().setText(descriptionText);
    // false gives GONE, so the hidden background also gives up its space in the layout.
    holder.getBackground().setVisibility(enabled ? View.VISIBLE : View.GONE);

    Integer iconColor = this.iconColor;
    if(iconColor != null) {
      holder.getIcon().setImageResource(iconColor);
    }
    // With statusText set, the icon is GONE whatever iconColor holds; with statusText null, its
    // visibility comes from toVisibility(iconColor).
    holder.getIcon().setVisibility(statusText == null ? RevealAnimations.INSTANCE.toVisibility(this.iconColor) : View.GONE);
    if(statusText != null) {
      holder.getStatus().setText(statusText);
    }
    // Status visibility is computed from statusText on every bind, separately from the text, which
    // is set only when non-null.
    holder.getStatus().setVisibility(RevealAnimations.INSTANCE.toVisibility(statusText));
    Integer iconResId = this.iconResId;
    if(iconResId != null)  {
      holder.getStatus().setTextColor(iconResId);
    }

    if(buttonText != null) {
      // 16 is the accessibility click action id
      Pair<Integer, String> pair = new Pair<>(16, buttonText);
      // Single-entry map from the action id to buttonText, handed to
      // CustomActionAccessibilityDelegate for the header row.
      Map<Integer, String> map = MapsKt.mapOf(pair);
      ViewCompat.setAccessibilityDelegate(holder.getClCardLink(), new CustomActionAccessibilityDelegate(map));
    }
    View.OnClickListener tempListener = this.onClickListener;
    // A card listener both makes the header row clickable and keeps it at full alpha; without one
    // the row is dimmed to 0.5.
    boolean invite = tempListener != null;
    if(invite) {
      holder.getClCardLink().setOnClickListener(tempListener);
      applyEnabledAlpha(holder, true);
    }
    if(!invite) {
      applyEnabledAlpha(holder, false);
    }
    holder.getChevron().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.onClickListener));
    if(actionCallback != null) {
      // The method reference reads actionCallback on each click rather than capturing the callback
      // held at bind time.
      holder.getMastercardPromotion().setOnClickListener(this::onButtonClicked);
    }
    holder.getMastercardPromotion().setVisibility(RevealAnimations.INSTANCE.toVisibility(actionCallback));
    // INVISIBLE keeps the separator's space in the
    // layout, unlike GONE.
    holder.getPromotionSeparator().setVisibility(actionCallback == null ? View.INVISIBLE : View.VISIBLE);
    if(actionCallback == null){
      holder.getPromotionSeparator().setVisibility(View.INVISIBLE);
    } else {
      holder.getPromotionSeparator().setVisibility(View.VISIBLE);
      String tempSubtitle;
      tempSubtitle = this.subtitle;
      // Null and "" both fall back to default_promotion_text; a subtitle of " " has length 1 and
      // is shown as it is.
      boolean isTempTitle = tempSubtitle == null || tempSubtitle.length() == 0;
      if(isTempTitle){
        holder.getMasterCardPromotionText().setText(SlotConstants.default_promotion_text);
      } else {
        holder.getMasterCardPromotionText().setText(this.subtitle);
      }
    }

  }

  /**
   * Both bind overloads reach bindHolder; the cast throws ClassCastException if a subclass's
   * createNewHolder returns another holder type.
   */
  @Override
  public void bind(Object holder) {
    bindHolder((Holder) holder);
  }

  @Override
  public void bind(EpoxyHolder holder) {
    bindHolder((Holder) holder);
  }

  /**
   * maskedCardNumber maps to title, cardHolderName below maps to descriptionText, and
   * cardNumberContentDescription maps to contentDescription; all three feed the header texts.
   */
  public final String getMaskedCardNumber() {
    return this.title;
  }

  public final void setMaskedCardNumber(String setter) {
    this.title = setter;
  }

  public final String getCardHolderName() {
    return this.descriptionText;
  }

  public final void setCardHolderName(String setter) {
    this.descriptionText = setter;
  }

  public final String getCardNumberContentDescription() {
    return this.contentDescription;
  }

  public final void setCardNumberContentDescription(String accessibilityTitle) {
    this.contentDescription = accessibilityTitle;
  }

  /**
   * mcPromotionText maps to subtitle, the footer text used when actionCallback is set.
   */
  public final String getMcPromotionText() {
    return subtitle;
  }

  public final void setMcPromotionText(String setter) {
    subtitle = setter;
  }

  public final boolean getShowBackground() {
    return enabled;
  }

  public final void setShowBackground(boolean setter) {
    enabled = setter;
  }

  public final String getStatus() {
    return statusText;
  }

  public final void setStatus(String setter) {
    statusText = setter;
  }

  public final Integer getStatusTextColor() {
    return iconResId;
  }

  public final void setStatusTextColor(Integer setter) {
    iconResId = setter;
  }

  public final Integer getVendorIcon() {
    return iconColor;
  }

  public final void setVendorIcon(Integer setter) {
    iconColor = setter;
  }

  public final Function0<Unit> getActionCallback() {
    return actionCallback;
  }

  public final void setActionCallback(Function0<Unit> setter) {
    actionCallback = setter;
  }

  /**
   * accessibilityActionHint maps to buttonText, the text paired with action id 16 in bindHolder.
   */
  public final String getAccessibilityActionHint() {
    return buttonText;
  }

  public final void setAccessibilityActionHint(String setter) {
    buttonText = setter;
  }

  public final View.OnClickListener getCardClickListener() {
    return onClickListener;
  }

  public final void setCardClickListener(View.OnClickListener setter) {
    onClickListener = setter;
  }

  /**
   * Inner holder that looks its views up once per inflated item; bindHolder reaches them through
   * the getters.
   */
  public final class Holder extends EpoxyHolder {
    public ContainerBinding binding;
    public View root;
    public ConstraintLayout clCardLink;
    public View background;
    public ImageView icon;

    public ImageView chevron;
    public TextView maskedCardNumber;
    public TextView cardHolderName;
    public TextView status;

    public View promotionSeparator;
    public View mastercardPromotion;
    public TextView masterCardPromotionText;

    @Override
    protected void bindView(View view) {
      // The header root is the clickable row, its first and second icons are icon and chevron, and
      // its title, subtitle and value are the two text lines and the status. dividerFirst serves
      // as the background and dividerSecond as the separator, while the footer root and its
      // titleText form the action.
      binding = ContainerBinding.bind(view);
      root = binding.getRoot();
      clCardLink = binding.header.getRoot();
      background = binding.dividerFirst;
      icon = binding.header.firstIcon;
      chevron = binding.header.secondIcon;
      maskedCardNumber = binding.header.title;
      cardHolderName = binding.header.subtitle;
      status = binding.header.value;
      promotionSeparator = binding.dividerSecond;
      mastercardPromotion = binding.footer.getRoot();
      masterCardPromotionText = binding.footer.titleText;
    }

    public final void setRoot(View setter0) {
      root = setter0;
    }

    public final ContainerBinding getBinding() {
      return binding;
    }

    public final void setBinding(ContainerBinding setter0) {
      binding = setter0;
    }

    public final ConstraintLayout getClCardLink() {
      return clCardLink;
    }

    public final void setClCardLink(ConstraintLayout setter) {
      clCardLink = setter;
    }

    public final View getBackground() {
      return background;
    }

    public final void setBackground(View setter) {
      background = setter;
    }

    public final ImageView getIcon() {
      return icon;
    }

    public final void setIcon(ImageView setter) {
      icon = setter;
    }

    public final ImageView getChevron() {
      return chevron;
    }

    public final void setChevron(ImageView setter) {
      chevron = setter;
    }

    public final TextView getMaskedCardNumber() {
      return maskedCardNumber;
    }

    public final void setMaskedCardNumber(TextView setter) {
      maskedCardNumber = setter;
    }

    public final TextView getCardHolderName() {
      return cardHolderName;
    }

    public final void setCardHolderName(TextView viewHolderName) {
      cardHolderName = viewHolderName;
    }

    public final TextView getStatus() {
      return status;
    }

    public final void setStatus(TextView setter) {
      status = setter;
    }

    public final View getPromotionSeparator() {
      return promotionSeparator;
    }

    public final void setPromotionSeparator(View setter) {
      promotionSeparator = setter;
    }

    public final View getMastercardPromotion() {
      return mastercardPromotion;
    }

    public final void setMastercardPromotion(View setter) {
      mastercardPromotion = setter;
    }

    public final TextView getMasterCardPromotionText() {
      return masterCardPromotionText;
    }

    public final void setMasterCardPromotionText(TextView tvText) {
      masterCardPromotionText = tvText;
    }

  }


}
