/*
 * Concrete Epoxy model for a row with fixed text and an editable field, built on
 * EditableTextItemModel. Typed hooks cast the holder to EditableTextHolder and run the debug state
 * check. They also wrap unbinding and visibility callbacks with three optional listeners. Chained
 * setters write through EditableTextItemModel setters. equals and hashCode compare getText,
 * getButtonText and isEnabled, plus whether the watcher, the click listener and each of the three
 * listeners are set.
 */
package app.ui.models;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * EditableTextItemModel subclass with three optional listeners. Content setters call onMutation() before
 * writing; setText9 and id(long) do not.
 */
public class TextWithEditableTextModel extends EditableTextItemModel
    implements com.airbnb.epoxy.GeneratedModel, InputFieldModelBuilder {
  /**
   * Called by unbindEditableText after super.unbindEditableText returns.
   */
  private com.airbnb.epoxy.OnModelUnboundListener onBoundListener;
  /**
   * Notified by onVisibilityStateChanged before the superclass.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onVisibilityChangedListener;
  /**
   * Notified by onVisibilityChanged before the superclass.
   */
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onVisibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController diffCallback) {
    // The model is handed to the controller first. addWithDebugValidation then records the
    // hashCode that later bind checks compare against.
    super.addTo(diffCallback);
    addWithDebugValidation(diffCallback);
  }

  @Override
  protected EditableTextItemModel.EditableTextHolder createNewHolder(@NonNull ViewParent parent) {
    return new EditableTextItemModel.EditableTextHolder();
  }

  /**
   * Both bind hooks only pass a message and the adapter position to validateStateHasNotChangedSinceAdded.
   */
  public void handlePostBind(EditableTextItemModel.EditableTextHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5738), position);
  }

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EditableTextItemModel.EditableTextHolder holder, int position) {
    // Epoxy throws with this message if the hashCode now differs from the one recorded in addTo,
    // as it would after setEnabled3 flips isEnabled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * handlePostBind and handlePreBind cast the untyped holder to EditableTextHolder. Any other holder type fails with
   * ClassCastException.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    // Any holder that is not an EditableTextHolder fails with ClassCastException here.
    handlePostBind((EditableTextItemModel.EditableTextHolder) object, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
    handlePreBind(viewHolder, (EditableTextItemModel.EditableTextHolder) object, position);
  }

  @Override
  public void unbindEditableText(@NonNull EditableTextItemModel.EditableTextHolder holder) {
    super.unbindEditableText(holder);
    // The listener is told only after super.unbindEditableText has returned; a null listener skips
    // it.
    if (onBoundListener != null) {
      onBoundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(EditableTextItemModel.EditableTextHolder object) {
    // unbind routes to unbindEditableText, so the superclass work and the listener run for either
    // entry point.
    unbindEditableText(object);
  }

  /**
   * Both visibility entry points funnel into onVisibilityChanged, which calls its listener before
   * super.onVisibilityChanged. A null listener goes straight to the superclass.
   */

  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeightPx,
      int visibleWidthPx,
      EditableTextItemModel.EditableTextHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(
          this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
  }

  public void onVisibilityStateChanged(
      int visibilityState, EditableTextItemModel.EditableTextHolder holder) {
    // The state listener gets the raw state int first; super.onVisibilityStateChanged runs whether
    // or not one is set.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TextWithEditableTextModel setLabel(String label) {
    // onMutation comes first so any check it makes sees the model before this label changes.
    onMutation();
    super.setText8(label);
    return this;
  }

  @Override
  public TextWithEditableTextModel setHint(String hint) {
    onMutation();
    super.setButtonText(hint);
    return this;
  }

  @Override
  public TextWithEditableTextModel setEnabled3(boolean enabled) {
    onMutation();
    super.setEnabled2(enabled);
    return this;
  }

  @Override
  public TextWithEditableTextModel addTextWatcher(TextWatcher textWatcher) {
    // equals checks getTextWatcher only for null-ness, so passing a different watcher does not by
    // itself make two models unequal.
    onMutation();
    super.setTextWatcher(textWatcher);
    return this;
  }

  @Override
  public TextWithEditableTextModel setOnClickListener5(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Unlike the content setters, no onMutation() call precedes this write.
   */
  @Override
  public TextWithEditableTextModel setText9(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public String toString() {
    // Labels getButtonText as editableText and prints the watcher and click listener through their
    // own toString.
    return "TextWithEditableTextModel_{"

        + "text=" + getText()

        + ", "

        + "editableText=" + getButtonText()

        + ", "

        + "enabled=" + isEnabled()

        + ", "

        + "textChangeListener=" + getTextWatcher()

        + ", "

        + "onClickListener=" + getClickListener()

        + "}"

        + super.toString();
  }

  @Override
  public TextWithEditableTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextWithEditableTextModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextWithEditableTextModel that = (TextWithEditableTextModel) o;
    // Listeners compare by presence only, so two rows with different non-null listeners still
    // count as equal for diffing.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that
            .onVisibilityStateChangedListener
        == null)) {
      return false;
    }
    // Null-safe: two null texts are equal, a null and a non-null are not.
    if ((getText() != null && !getText().equals(that.getText()))
        || (getText() == null && that.getText() != null)) {
      return false;
    }
    if ((getButtonText() != null && !getButtonText().equals(that.getButtonText()))
        || (getButtonText() == null && that.getButtonText() != null)) {
      return false;
    }
    // The enabled flag is compared directly; hashCode adds 1 or 0 for it.
    if (isEnabled() != that.isEnabled()) {
      return false;
    }
    // Watcher and click listener are compared only by presence, like the three listeners above.
    if ((getTextWatcher() == null) != (that.getTextWatcher() == null)) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Worked step: with super.hashCode() = 3, the constant slot gives 93. A null onBoundListener
    // then gives 2883 and a set one 2884. Later steps wrap on int overflow.
    int result = super.hashCode();
    // constant slot, always contributes 0
    result = 31 * result + 0;
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    // true adds 1 and false 0, matching the direct comparison in equals.
    result = 31 * result + (isEnabled() ? 1 : 0);
    result = 31 * result + (getTextWatcher() != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }
}
