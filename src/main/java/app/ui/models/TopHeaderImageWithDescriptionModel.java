/*
 * Epoxy model that layers builder setters, optional listeners and value equality over
 * IconTextItemModel. The with* builder calls write IconTextItemModel fields under different names
 * and return this for chaining, while withTitle sets the model id. Before and after binding, only
 * the position goes to validateStateHasNotChangedSinceAdded. Unbinding goes through notifyBound,
 * which runs the parent's unbind and then the unbound listener, and each visibility callback runs
 * its listener before the parent's handler. equals and hashCode combine the parent's result, which
 * listeners are set and four display values.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class TopHeaderImageWithDescriptionModel extends IconTextItemModel
    implements GeneratedModel, TopHeaderImageWithDescriptionModelBuilder {
  private OnModelUnboundListener boundListener;
  /**
   * Holds the OnModelVisibilityStateChangedListener used by notifyVisibilityStateChanged; the next
   * field holds the OnModelVisibilityChangedListener used by notifyVisibilityChanged. equals
   * counts only whether each is set.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;
  private OnModelVisibilityChangedListener visibilityStateChangedListener;

  /**
   * super.addTo runs first, then addWithDebugValidation with the same controller. Keep this order.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public TopHeaderImageWithDescriptionModel withSubtitle(String subtitle) {
    onMutation();
    // withSubtitle writes the content description, not the subtitle; withDescription, below,
    // writes the subtitle.
    super.setContentDescription(subtitle);
    return this;
  }

  @Override
  protected IconTextItemModel.IconTextHolder createNewHolder(ViewParent parent) {
    // Each call builds a new IconTextHolder, so no holder is shared between rows.
    return new IconTextItemModel.IconTextHolder();
  }

  /**
   * handlePostBind forwards here. Only the position is passed on to validateStateHasNotChangedSinceAdded; the holder is not read.
   */
  public void validateAfterBind(IconTextHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.get(194), position);
  }

  public void bindWithoutModelChange(
      EpoxyViewHolder epoxyHolder, IconTextItemModel.IconTextHolder holder, int position
  ) {
    // handlePreBind routes here. Only position is used, and the check fails if the model changed
    // after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopHeaderImageWithDescriptionModel withIconResId(Integer iconResId) {
    onMutation();
    // The Integer goes to setIcon as given, null included.
    super.setIcon(iconResId);
    return this;
  }

  @Override
  public TopHeaderImageWithDescriptionModel id(long id) {
    // id writes without onMutation(), unlike the with* setters that change display fields.
    super.id(id);
    return this;
  }

  @Override
  public TopHeaderImageWithDescriptionModel withTitle(CharSequence title) {
    // Unlike the other setters, this one calls id without calling onMutation() first.
    super.id(title);
    return this;
  }

  /**
   * Both onVisibilityChanged forms land here. The OnModelVisibilityChangedListener fires before the parent's onVisibilityChanged sees the values.
   */
  public void notifyVisibilityChanged(
      float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IconTextItemModel.IconTextHolder object
  ) {
    OnModelVisibilityChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) visibilityStateChangedListener
        .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    // This must stay super.onVisibilityChanged. The onVisibilityChanged override below routes back to this method, so an unqualified
    // call would recurse without end.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Only the OnModelVisibilityStateChangedListener receives the state, and it fires before the parent's onVisibilityStateChanged.
   */
  public void notifyVisibilityStateChanged(
      int visibilityState, IconTextItemModel.IconTextHolder object
  ) {
    OnModelVisibilityStateChangedListener visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) visibilityChangedListener
        .onVisibilityStateChanged(this, object, visibilityState);
    // super is required here too: both onVisibilityStateChanged overloads route back to this
    // method, so an unqualified call would recurse.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TopHeaderImageWithDescriptionModel withDescription(String description) {
    onMutation();
    super.setSubtitle(description);
    return this;
  }

  @Override
  public TopHeaderImageWithDescriptionModel withText(String text) {
    onMutation();
    // withText is the setter that writes the title field.
    super.setTitle(text);
    return this;
  }

  /**
   * The parent's unbind runs before the bound listener, so the listener sees the holder after the
   * parent's work.
   */
  public void notifyBound(IconTextItemModel.IconTextHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener boundListener = this.boundListener;
    if (boundListener != null) boundListener.onModelUnbound(this, holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // A holder that is not an IconTextHolder fails this cast before validation runs.
    validateAfterBind((IconTextHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopHeaderImageWithDescriptionModel)) return false;
    // The parent's equals must pass first. After that, listeners count only by presence, and the
    // four display values are compared with equals.
    if (!super.equals(o)) return false;
    TopHeaderImageWithDescriptionModel that = (TopHeaderImageWithDescriptionModel) o;
    if ((this.boundListener == null) != (that.boundListener == null)) return false;
    if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) return false;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getContentDescription() != null ? !getContentDescription()
        .equals(that.getContentDescription()) : that.getContentDescription() != null) return false;
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals step for step. Example: with no listeners and with icon, title, content
    // description and subtitle all null, each of the 8 steps after super.hashCode() multiplies by
    // 31 and adds 0. The result is super.hashCode() times 31 to the 8th power, wrapped to int.
    int _hash = super.hashCode();
    _hash = 31 * _hash + 0;
    _hash = 31 * _hash + (boundListener != null ? 1 : 0);
    _hash = 31 * _hash + (visibilityChangedListener != null ? 1 : 0);
    _hash = 31 * _hash + (visibilityStateChangedListener != null ? 1 : 0);
    _hash = 31 * _hash + (getIcon() != null ? getIcon().hashCode() : 0);
    _hash = 31 * _hash + (getTitle() != null ? getTitle().hashCode() : 0);
    _hash = 31 * _hash + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    _hash = 31 * _hash + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    return _hash;
  }

  /**
   * Both onVisibilityChanged forms end in notifyVisibilityChanged. A holder that is not an IconTextHolder fails
   * the cast with ClassCastException.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (IconTextHolder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    // Casts like the other routes; a holder of another type throws ClassCastException.
    notifyVisibilityStateChanged(visibilityState, (IconTextHolder) object);
  }

  @Override
  public void unbind(Object holder) {
    // notifyBound performs the unbind: first the parent's unbind, then the unbound listener.
    notifyBound((IconTextHolder) holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object holder, int position) {
    // The EpoxyViewHolder is passed along, but bindWithoutModelChange reads only position.
    bindWithoutModelChange(epoxyHolder, (IconTextItemModel.IconTextHolder) holder, position);
  }

  @Override
  public String toString() {
    // The labels iconResource, title, accessibilityContentDescription and subTitle print getIcon,
    // getTitle, getContentDescription and getSubtitle. The parent's toString follows the closing
    // brace.
    return "TopHeaderImageWithDescriptionModel_{"
        + "iconResource=" + getIcon()
        + ", title=" + getTitle()
        + ", accessibilityContentDescription=" + getContentDescription()
        + ", subTitle=" + getSubtitle()
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder object) {
    // The EpoxyHolder overloads go the same way as the Object ones, through a cast to
    // IconTextHolder.
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (IconTextHolder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder object) {
    notifyVisibilityStateChanged(visibilityState, (IconTextHolder) object);
  }
}
