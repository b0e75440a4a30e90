/*
 * Epoxy model holding card display data: caption, status, card name, masked number, colour
 * palette, highlight flag, badge and accessibility text, plus a click listener. Builder setters
 * call onMutation() before writing a field and then return this, so calls chain. handlePreBind and
 * handlePostBind both route to validateStateHasNotChangedSinceAdded, which checks that the model
 * has not changed since it was added to a controller. The unbind path runs the parent first and
 * then the listener, while the visibility paths run the optional listener first and then the
 * parent. equals and hashCode read the same fields in the same order, so equal models hash alike.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import app.card.epoxy.CardTopColorPalette;
import no.mivarex.minbank.core.epoxy.data.CardTopStatus;

import strings.StringLookup;

public class CardTopModel_ extends CardTopModel
        implements GeneratedModel, CardTopStatusModelBuilder {
  /**
   * Optional callbacks, each invoked only when non-null; equals and hashCode look only at whether
   * each is null, not at which object it holds.
   */
  private OnModelUnboundListener<CardTopModel_, CardTopModel.CardTopHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

  /**
   * Runs the parent step before addWithDebugValidation on the same collector. Keep this order when editing.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Casts the untyped holder and re-checks through bindFallback that the model's state still
   * matches what was added; a holder of another type throws ClassCastException.
   */
  @Override
  public void handlePostBind(Object holder, int position) {
    bindFallback((CardTopModel.CardTopHolder) holder, position);
  }

  /**
   * The parent unbind finishes before the listener is told, so the listener sees the holder after
   * the parent is done with it.
   */
  @Override
  public void unbindHolder(CardTopModel.CardTopHolder holder) {
    super.unbindHolder(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Like every field setter here, onMutation() runs before the field is written. Keep that order if you
   * add setters.
   */
  @Override
  public CardTopModel_ cardHolderName(String caption) {
    onMutation();
    // Stored as the caption: getCaption returns it, and equals, hashCode and toString read it
    // through that getter.
    super.setCaption(caption);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A CardTopModel that is not a CardTopModel_ is never equal, even with matching fields; the
    // parent's own fields must match before this class's fields are compared.
    if (!(o instanceof CardTopModel_)) return false;
    if (!super.equals(o)) return false;
    CardTopModel_ that2 = (CardTopModel_) o;
    // Listeners count only by presence, so two models with different non-null unbound listeners
    // still compare equal.
    if ((onModelUnboundListener == null) != (that2.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that2.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that2.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Each nullable field follows the same pattern: both null is a match, one null is a mismatch,
    // otherwise equals decides.
    if (getCaption() != null ? !getCaption().equals(that2.getCaption()) : that2.getCaption() != null) {
      return false;
    }
    // The click listener is compared by presence only, so swapping one listener for another does
    // not make the models differ.
    if ((getClickListener() == null) != (that2.getClickListener() == null)) {
      return false;
    }
    if (cardStatus != null ? !cardStatus.equals(that2.cardStatus) : that2.cardStatus != null) {
      return false;
    }
    if (cardName != null ? !cardName.equals(that2.cardName) : that2.cardName != null) {
      return false;
    }
    if (maskedCardNumber != null ? !maskedCardNumber.equals(that2.maskedCardNumber) : that2.maskedCardNumber != null) {
      return false;
    }
    if (cardTopColorPalette != null ? !cardTopColorPalette.equals(that2.cardTopColorPalette) : that2.cardTopColorPalette != null) {
      return false;
    }
    // Compares the flag that the expired setter writes.
    if (isHighlighted() != that2.isHighlighted()) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that2.getContentDescription()) : that2.getContentDescription() != null) {
      return false;
    }
    if (getActionLabel() != null ? !getActionLabel().equals(that2.getActionLabel()) : that2.getActionLabel() != null) {
      return false;
    }
    if (getBadgeText() != null ? !getBadgeText().equals(that2.getBadgeText()) : that2.getBadgeText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public CardTopModel_ accessibilityContentDescription(String contentDescription) {
    onMutation();
    super.setContentDescription(contentDescription);
    return this;
  }

  @Override
  public CardTopModel_ accessibilityActionHint(String actionLabel) {
    onMutation();
    super.setActionLabel(actionLabel);
    return this;
  }

  @Override
  public CardTopModel_ badgeText(String caption) {
    onMutation();
    super.setBadgeText(caption);
    return this;
  }

  /**
   * Mirrors equals term by term, so equal models give equal codes. Each step is 31 * result +
   * term; for example, a parent hash of 1 becomes 31 after the constant 0 term, then 31 * 31 + 1 =
   * 962 if an unbound listener is set.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    // Listener and click-listener terms add only 1 or 0, matching equals, which checks them only
    // for null.
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1:0);
    result = 31 * result + (cardStatus != null ? cardStatus.hashCode() : 0);
    result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
    result = 31 * result + (maskedCardNumber != null ? maskedCardNumber.hashCode() : 0);
    result = 31 * result + (cardTopColorPalette != null ? cardTopColorPalette.hashCode() : 0);
    result = 31 * result + (isHighlighted() ? 1:0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getActionLabel() != null ? getActionLabel().hashCode() : 0);
    result = 31 * result + (getBadgeText() != null ? getBadgeText().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardTopModel.CardTopHolder view) {
    // Delegates to dispatchVisibilityChanged, which reaches the parent handler with super, so the
    // call does not loop back here.
    dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public CardTopModel_ cardName(String cardName) {
    onMutation();
    // Writes the inherited field directly rather than through a parent setter; onMutation() still
    // comes first.
    this.cardName = cardName;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardTopModel.CardTopHolder view) {
    dispatchVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public CardTopModel_ cardStatus(CardTopStatus CardStatus) {
    onMutation();
    this.cardStatus = CardStatus;
    return this;
  }

  @Override
  public CardTopModel_ cardTopColorPalette(CardTopColorPalette cardTopColorPalette) {
    onMutation();
    this.cardTopColorPalette = cardTopColorPalette;
    return this;
  }

  @Override
  protected CardTopModel.CardTopHolder createNewHolder(ViewParent parent) {
    // The parent view is not read; a new holder is returned on each call.
    return new CardTopModel.CardTopHolder();
  }

  @Override
  public CardTopModel_ expired(boolean isHighlighted) {
    onMutation();
    // The expired value is stored as the highlighted flag, which isHighlighted returns and
    // toString prints as expired.
    super.setHighlighted(isHighlighted);
    return this;
  }

  /**
   * Post-bind check: passes a message from StringLookup and the position to
   * validateStateHasNotChangedSinceAdded; the holder is not read.
   */
  public void bindFallback(CardTopModel.CardTopHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.get(4912), position);
  }

  @Override
  public void unbind(CardTopModel.CardTopHolder holder) {
    // Routes unbind to unbindHolder, which holds both the parent call and the listener
    // notification.
    unbindHolder(holder);
  }

  /**
   * Pre-bind check with a fixed message; the binding and holder are not read, only the position.
   */
  public void bindChangedModelError(EpoxyViewHolder binding, CardTopModel.CardTopHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder binding, Object holder, int position) {
    // Casts the untyped holder for bindChangedModelError; a holder of another type throws
    // ClassCastException.
    bindChangedModelError(binding, (CardTopModel.CardTopHolder) holder, position);
  }

  @Override
  public CardTopModel_ id(long id) {
    // Returns this typed as CardTopModel_ so chained calls keep access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public CardTopModel_ accessibilityText(CharSequence accessibilityText) {
    // Hands the text to the parent id(CharSequence) overload, so it sets the model id rather than
    // a displayed field; no onMutation() call comes first.
    super.id(accessibilityText);
    return this;
  }

  @Override
  public CardTopModel_ maskedCardNumber(String maskedCardNumber) {
    onMutation();
    this.maskedCardNumber = maskedCardNumber;
    return this;
  }

  @Override
  public CardTopModel_ onClickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored through setClickListener; equals and hashCode see only whether it is null.
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * The listener, if set, runs before the parent handler. Calling onVisibilityChanged here instead
   * of super.onVisibilityChanged would re-enter this method and never return.
   */
  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardTopModel.CardTopHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public String toString() {
    // Labels use the builder method names while values come from the getters, so cardHolderName
    // shows getCaption() and expired shows isHighlighted(); the parent's toString follows the
    // closing brace.
    return "CardTopModel_{"
        + "cardHolderName=" + getCaption()
        + ", onClickListener=" + getClickListener()
        + ", cardStatus=" + cardStatus
        + ", cardName=" + cardName
        + ", maskedCardNumber=" + maskedCardNumber
        + ", cardTopColorPalette=" + cardTopColorPalette
        + ", expired=" + isHighlighted()
        + ", accessibilityContentDescription=" + getContentDescription()
        + ", accessibilityActionHint=" + getActionLabel()
        + ", badgeText=" + getBadgeText()
        + "}" + super.toString();
  }

  /**
   * Same order as the visibility-change path. It must call super.onVisibilityStateChanged, since
   * the onVisibilityStateChanged override routes back here.
   */
  public void dispatchVisibilityStateChanged(int visibilityState, CardTopModel.CardTopHolder holder) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }
}
