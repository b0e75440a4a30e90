/*
 * Concrete Epoxy model for a status title row built on StatusTitleModel. The untyped
 * GeneratedModel hooks cast to StatusTitleHolder and forward to typed overloads. Those overloads
 * run the debug state check, call the optional unbind and visibility listeners, and delegate to
 * the superclass. setDescription and setNetworkStatus write through StatusTitleModel setters.
 * equals and hashCode compare getTitleText, getStatus and whether each listener is set.
 */
package app.ui.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;

import no.mivarex.minbank.core.epoxy.data.NetworkStatus;

import strings.StringLookup;

/**
 * StatusTitleModel subclass with three optional listeners. setDescription and setNetworkStatus
 * call onMutation() before writing; setTitle and id(long) do not.
 */
public class TextLargeBoldModel extends StatusTitleModel implements com.airbnb.epoxy.GeneratedModel, StatusModelBuilder {
  /**
   * Called by unbind after super.unbind; null skips the callback.
   */
  private com.airbnb.epoxy.OnModelUnboundListener onBoundListener;
  /**
   * Notified by onVisibilityStateChanged ahead of the superclass.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onVisibilityChangedListener;
  /**
   * Notified by onVisibilityChanged with percentages and pixel sizes ahead of the superclass.
   */
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onVisibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController diffCallback) {
    // The model is handed to the controller first. addWithDebugValidation then records the
    // hashCode that the bind hooks later compare against.
    super.addTo(diffCallback);
    addWithDebugValidation(diffCallback);
  }

  @Override
  protected StatusTitleModel.StatusTitleHolder createNewHolder(@NonNull ViewParent parent) {
    return new StatusTitleModel.StatusTitleHolder();
  }

  /**
   * Both bind hooks only pass a message and the adapter position to validateStateHasNotChangedSinceAdded.
   */
  public void handlePostBind(StatusTitleModel.StatusTitleHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5747), position);
  }

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StatusTitleModel.StatusTitleHolder holder, int position) {
    // Epoxy throws when the current hashCode no longer matches the one recorded in addTo. For
    // example, setNetworkStatus called after adding changes getStatus and so the hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * handlePostBind and handlePreBind cast the untyped holder to StatusTitleHolder. Any other holder type fails with
   * ClassCastException.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    handlePostBind((StatusTitleModel.StatusTitleHolder) object, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
    handlePreBind(viewHolder, (StatusTitleModel.StatusTitleHolder) object, position);
  }

  /**
   * Reached through unbind. super.unbind runs before the listener is called.
   */
  public void unbind(@NonNull StatusTitleModel.StatusTitleHolder holder) {
    super.unbind(holder);
    if (onBoundListener != null) {
      onBoundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(Object object) {
    unbind((StatusTitleModel.StatusTitleHolder) object);
  }

  /**
   * Both visibility entry points funnel into onVisibilityChanged, which calls its listener before
   * super.onVisibilityChanged. A null listener goes straight to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, @NonNull com.airbnb.epoxy.EpoxyHolder holder) {
    // The cast fails with ClassCastException for a holder of another type.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (StatusTitleModel.StatusTitleHolder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, @NonNull Object object) {
    onVisibilityChanged(
        percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (StatusTitleModel.StatusTitleHolder) object);
  }

  public void onVisibilityChanged(
          float percentVisibleHeight,
          float percentVisibleWidth,
          int visibleHeightPx,
          int visibleWidthPx,
      StatusTitleModel.StatusTitleHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(
          this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull com.airbnb.epoxy.EpoxyHolder holder) {
    onVisibilityStateChanged(visibilityState, (StatusTitleModel.StatusTitleHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull Object object) {
    onVisibilityStateChanged(visibilityState, (StatusTitleModel.StatusTitleHolder) object);
  }

  public void onVisibilityStateChanged(
      int visibilityState, StatusTitleModel.StatusTitleHolder holder) {
    // Listener first, with the raw state int, then super.onVisibilityStateChanged, which runs even
    // when no listener is set.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TextLargeBoldModel setDescription(String text) {
    // onMutation precedes the write so its check sees the model before this change.
    onMutation();
    super.setTitleText(text);
    return this;
  }

  @Override
  public TextLargeBoldModel setNetworkStatus(NetworkStatus status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  @Override
  public TextLargeBoldModel setTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  @Override
  public String toString() {
    // Labels getTitleText as text and appends super.toString after the closing brace.
    return "TextLargeBoldModel_{"

        + "text=" + getTitleText()

        + ", "

        + "networkStatus=" + getStatus()

        + "}"

        + super.toString();
  }

  @Override
  public TextLargeBoldModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextLargeBoldModel)) {
      return false;
    }
    // super.equals must pass first, so StatusTitleModel's own comparison still applies.
    if (!super.equals(o)) {
      return false;
    }
    TextLargeBoldModel that = (TextLargeBoldModel) o;
    // Listeners compare by presence only, so replacing one non-null listener with another leaves
    // the models equal and diffing sees no change.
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
    // Null-safe: two null title texts are equal, and a null and a non-null never are.
    if ((getTitleText() != null && !getTitleText().equals(that.getTitleText()))
        || (getTitleText() == null && that.getTitleText() != null)) {
      return false;
    }
    // getStatus uses the same null-safe pattern, so the status comparison rests on
    // NetworkStatus.equals.
    if ((getStatus() != null && !getStatus().equals(that.getStatus()))
        || (getStatus() == null && that.getStatus() != null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Worked step: with super.hashCode() = 1, the constant slot gives 31. A null onBoundListener
    // then gives 961 and a set one 962. Larger values wrap on int overflow.
    int result = super.hashCode();
    // constant slot, always contributes 0
    result = 31 * result + 0;
    // Flags mirror the presence-only listener check in equals, keeping equal models at equal
    // hashes.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    return result;
  }
}
