/*
 * Epoxy model for a text item with a title, top and bottom texts, their three styles, a text
 * colour and a background colour, stored in TextItemModel and read back through its getters. Each
 * fluent setter calls onMutation before storing through the superclass setter and returns this for
 * chaining. addTo registers the model and records its state, and the pre- and post-bind hooks
 * compare the current hashCode with that record, so equals and hashCode must cover every bound
 * field. Visibility and unbind callbacks are relayed to three optional listeners.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public class CenteredTextModel extends TextItemModel implements com.airbnb.epoxy.GeneratedModel<TextItemModel.TextItemHolder>, TextBuilder {
  /**
   * Optional callbacks; each is copied to a local and null-checked before use, and only whether it
   * is set counts in equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then addWithDebugValidation, which Epoxy uses to reject a model
    // added twice and to remember its hashCode at add time for the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CenteredTextModel backgroundColor(int backgroundColor) {
    // onMutation comes before the store so that, with debug validation on for a controller this
    // model was added to, Epoxy throws at the change itself; the other setters follow the same
    // order.
    onMutation();
    super.setBackgroundColor(backgroundColor);
    return this;
  }

  @Override
  public CenteredTextModel bottomText(String bottomText) {
    onMutation();
    super.setBottomText(bottomText);
    return this;
  }

  @Override
  public CenteredTextModel bottomTextStyle(EufemiaTextView.EufemiaTextStyle style) {
    onMutation();
    super.setBottomTextStyle(style);
    return this;
  }

  @Override
  protected TextItemModel.TextItemHolder createNewHolder(ViewParent parent) {
    // The parent is not used; an empty holder is returned.
    return new TextItemModel.TextItemHolder();
  }

  @Override
  public void handlePostBind(TextItemModel.TextItemHolder holder, int position) {
    // Runs after binding with the same hash check as handlePreBind, but its message comes from
    // StringLookup, so a field changed during bind is reported here.
    validateStateHasNotChangedSinceAdded(StringLookup.get(6775), position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TextItemModel.TextItemHolder holder, int position) {
    // Throws Epoxy's immutable-model error when debug validation is on and hashCode no longer
    // matches the value recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CenteredTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CenteredTextModel setTextArgs(CharSequence key, CharSequence... otherKeys) {
    // Stores no text: key and otherKeys go to Epoxy's id(CharSequence, CharSequence...), so they
    // only set the model id, and no onMutation call is made.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextItemModel.TextItemHolder object) {
    com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) {
      // The listener runs before the superclass handler; unbind uses the reverse order.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextItemModel.TextItemHolder object) {
    com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CenteredTextModel title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public CenteredTextModel textColor(int textColor) {
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  @Override
  public CenteredTextModel titleStyle(EufemiaTextView.EufemiaTextStyle style) {
    onMutation();
    super.setTitleStyle(style);
    return this;
  }

  @Override
  public CenteredTextModel topText(String topText) {
    onMutation();
    super.setTopText(topText);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CenteredTextModel)) return false;
    if (!super.equals(o)) return false;
    CenteredTextModel that = (CenteredTextModel) o;
    // Listeners are compared by presence only.
    if (that.unboundListener == null ^ this.unboundListener == null) return false;
    if (that.visibilityStateChangedListener == null ^ this.visibilityStateChangedListener == null) return false;
    if (that.visibilityChangedListener == null ^ this.visibilityChangedListener == null) return false;
    // Ints compare with !=; each nullable field below is equal only when both are null or equals
    // holds, so a null title matches only another null title.
    if (getBackgroundColor() != that.getBackgroundColor()) return false;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getTopText() != null ? !getTopText().equals(that.getTopText()) : that.getTopText() != null) return false;
    if (getBottomText() != null ? !getBottomText().equals(that.getBottomText()) : that.getBottomText() != null) return false;
    if (getTitleStyle() != null ? !getTitleStyle().equals(that.getTitleStyle()) : that.getTitleStyle() != null) return false;
    if (getTopTextStyle() != null ? !getTopTextStyle().equals(that.getTopTextStyle()) : that.getTopTextStyle() != null) return false;
    if (getBottomTextStyle() != null ? !getBottomTextStyle().equals(that.getBottomTextStyle()) : that.getBottomTextStyle() != null) return false;
    if (getTextColor() != that.getTextColor()) return false;
    return true;
  }

  @Override
  public CenteredTextModel topTextStyle(EufemiaTextView.EufemiaTextStyle style) {
    onMutation();
    super.setTopTextStyle(style);
    return this;
  }

  @Override
  public void unbind(TextItemModel.TextItemHolder object) {
    super.unbind(object);
    com.airbnb.epoxy.OnModelUnboundListener unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field; a field left out here could change after addTo without
    // failing the bind checks. The arithmetic wraps silently on int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + getBackgroundColor();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTopText() != null ? getTopText().hashCode() : 0);
    result = 31 * result + (getBottomText() != null ? getBottomText().hashCode() : 0);
    result = 31 * result + (getTitleStyle() != null ? getTitleStyle().hashCode() : 0);
    result = 31 * result + (getTopTextStyle() != null ? getTopTextStyle().hashCode() : 0);
    result = 31 * result + (getBottomTextStyle() != null ? getBottomTextStyle().hashCode() : 0);
    result = 31 * result + getTextColor();
    return result;
  }

  @Override
  public String toString() {
    // Labels differ from getter names: titleTextStyle prints getTitleStyle() and titleTextColor
    // prints getTextColor().
    return "CenteredTextModel_{"
        + "backgroundColor=" + getBackgroundColor()
        + ", title=" + getTitle()
        + ", topText=" + getTopText()
        + ", bottomText=" + getBottomText()
        + ", titleTextStyle=" + getTitleStyle()
        + ", topTextTextStyle=" + getTopTextStyle()
        + ", bottomTextTextStyle=" + getBottomTextStyle()
        + ", titleTextColor=" + getTextColor()
        + "}" + super.toString();
  }
}
