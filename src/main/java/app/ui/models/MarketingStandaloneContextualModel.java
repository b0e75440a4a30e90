/*
 * Concrete Epoxy model for a promotion row built on PromotionModel. Epoxy reaches it through
 * untyped GeneratedModel hooks. These cast the holder to PromotionModel.Holder and forward to
 * typed overloads, which run the state check, call the optional unbind and visibility listeners,
 * and delegate to the superclass. Chained setters write PromotionModel state. equals and hashCode
 * cover that state plus whether each listener is set, so both diffing and the added-then-changed
 * check notice edits.
 */
package app.ui.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * PromotionModel subclass that maps PromotionModelBuilder setters onto PromotionModel fields and
 * adds three optional listeners. Setters that change content call onMutation() first; id(long), setTitle and
 * setSpanSizeOverride do not.
 */
public class MarketingStandaloneContextualModel extends PromotionModel
    implements com.airbnb.epoxy.GeneratedModel, PromotionModelBuilder {
  /**
   * Called from unbind after super.unbind finishes with the holder; null means no callback.
   */
  private com.airbnb.epoxy.OnModelUnboundListener onBoundListener;
  /**
   * Invoked by onVisibilityStateChanged with the new state before the superclass handles it.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onVisibilityChangedListener;
  /**
   * Invoked by onVisibilityChanged with the visible percentages and pixel sizes before the
   * superclass handles it.
   */
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onVisibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController diffCallback) {
    // super.addTo hands the model to the controller first. addWithDebugValidation then records the
    // model's hashCode, which validateStateHasNotChangedSinceAdded later compares against.
    super.addTo(diffCallback);
    addWithDebugValidation(diffCallback);
  }

  @Override
  protected PromotionModel.Holder createNewHolder(@NonNull ViewParent parent) {
    // Epoxy calls this when it needs a holder for a new view; each call returns a fresh instance,
    // never a shared one.
    return new PromotionModel.Holder();
  }

  /**
   * Both bind hooks only pass a message and the adapter position to validateStateHasNotChangedSinceAdded.
   */
  public void handlePostBind(PromotionModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5762), position);
  }

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, PromotionModel.Holder holder, int position) {
    // If hashCode now differs from the value recorded in addTo, Epoxy throws with this message and
    // the adapter position. For example, a setter called after adding changes description and
    // therefore the hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * handlePostBind and handlePreBind receive an untyped holder and cast it to PromotionModel.Holder. A holder of any
   * other type fails with ClassCastException.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    handlePostBind((PromotionModel.Holder) object, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
    handlePreBind(viewHolder, (PromotionModel.Holder) object, position);
  }

  @Override
  public void unbind(@NonNull PromotionModel.Holder holder) {
    super.unbind(holder);
    if (onBoundListener != null) {
      onBoundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(Object object) {
    unbind((PromotionModel.Holder) object);
  }

  /**
   * Both visibility entry points funnel into onVisibilityChanged, which calls its listener before
   * super.onVisibilityChanged. A null listener goes straight to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, @NonNull com.airbnb.epoxy.EpoxyHolder holder) {
    // The cast throws ClassCastException for any holder that is not a PromotionModel.Holder.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (Holder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, @NonNull Object object) {
    onVisibilityChanged(
        percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (Holder) object);
  }

  public void onVisibilityChanged(
      float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, Holder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull com.airbnb.epoxy.EpoxyHolder holder) {
    onVisibilityStateChanged(visibilityState, (Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull Object object) {
    onVisibilityStateChanged(visibilityState, (Holder) object);
  }

  public void onVisibilityStateChanged(int visibilityState, PromotionModel.Holder holder) {
    // The state listener gets the raw state int before super.onVisibilityStateChanged, which runs
    // whether or not a listener is set.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MarketingStandaloneContextualModel setIconRes(int iconRes) {
    // onMutation comes before the write, so any check it makes sees the model as it was before
    // this setter changed it.
    onMutation();
    super.setIconResource(iconRes);
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel setButtonText(String buttonText) {
    onMutation();
      title = buttonText;
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel setDescription(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel setTitleText(String titleText) {
    onMutation();
    super.setSecondaryButtonText(titleText);
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel setLinkText(String linkText) {
    onMutation();
    super.setLink(linkText);
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel setSecondaryAction(kotlin.jvm.functions.Function0 listener) {
    onMutation();
    super.setSecondaryClickListener(listener);
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel setCloseAction(kotlin.jvm.functions.Function0 listener) {
    onMutation();
    super.setCloseClickListener(listener);
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel id(long id) {
    super.id(id);
    return this;
  }
  @Override
  public MarketingStandaloneContextualModel setTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  @Override
  public MarketingStandaloneContextualModel setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "MarketingStandaloneContextualModel_{"
        + "title=" + title
        + ", description=" + description
        + ", iconRes=" + getIconResource()
        + ", secondaryButtonText=" + getSecondaryButtonText()
        + ", secondaryButtonActionHint=" + getLink()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof also accepts subclasses. super.equals below then applies whatever PromotionModel
    // compares before any field here is checked.
    if (!(o instanceof MarketingStandaloneContextualModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MarketingStandaloneContextualModel that = (MarketingStandaloneContextualModel) o;
        // Listeners count only by presence, so two models whose listeners are different non-null
        // objects still compare equal. Swapping a listener alone therefore does not make diffing
        // rebind the row.
        if (onBoundListener == null != (that.onBoundListener == null)) {
      return false;
    }
        if (onVisibilityChangedListener == null != (that.onVisibilityChangedListener == null)) {
      return false;
    }
        if (onVisibilityStateChangedListener == null != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null titles are equal, and a null title never equals a non-null
    // one.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (getIconResource() != that.getIconResource()) {
      return false;
    }
    if (getSecondaryButtonText() != null
            ? !getSecondaryButtonText().equals(that.getSecondaryButtonText())
            : that.getSecondaryButtonText() != null) {
      return false;
    }
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
        // Close and secondary click listeners follow the same presence-only rule as the three
        // listeners above.
        if (getCloseClickListener() == null != (that.getCloseClickListener() == null)) {
      return false;
    }
        if (getSecondaryClickListener() == null != (that.getSecondaryClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked step: if super.hashCode() were 2, the constant slot gives 31*2+0 = 62.
    // onBoundListener then gives 1922 when null or 1923 when set. Larger values simply wrap on int
    // overflow.
    int result = super.hashCode();
    // constant slot, always contributes 0
    result = 31 * result + 0;
        // Presence flags match equals, which compares listeners only by null-ness, so equal models
        // get equal hashes.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + getIconResource();
    result = 31 * result + (getSecondaryButtonText() != null ? getSecondaryButtonText().hashCode() : 0);
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getCloseClickListener() != null ? 1 : 0);
        result = 31 * result + (getSecondaryClickListener() != null ? 1 : 0);
    return result;
  }
}
