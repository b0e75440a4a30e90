/*
 * Configures a promotion card row for an Epoxy list on top of PromotionCardModel. The card holds a
 * title, description, icon, button and link text, a loading state, close and secondary actions,
 * and an optional click on the whole card. Each setter calls onMutation and then writes the value.
 * addTo records the model's hash, and the pre- and post-bind checks compare against it to catch
 * changes made after adding. bindViews attaches the card click after the base binding, and
 * unbindViews notifies the unbind listener after the base unbinding.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import strings.StringLookup;

public class FeatureCardModel extends PromotionCardModel implements GeneratedModel<PromotionCardModel.PromotionHolder>, LoadingTextModelBuilder {
  /**
   * Notified from unbindViews after the base class unbinds; only its presence matters for
   * equality.
   */
  private OnModelUnboundListener<FeatureCardModel, PromotionCardModel.PromotionHolder> boundListener;
  /**
   * Holds the state-change listener called at the start of onVisibilityStateChanged.
   */
  private OnModelVisibilityStateChangedListener<FeatureCardModel, PromotionCardModel.PromotionHolder> visibilityChangedListener;
  /**
   * Holds the listener that gets visible percentages and sizes at the start of
   * onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<FeatureCardModel, PromotionCardModel.PromotionHolder> visibilityStateChangedListener;

  @Override
  protected PromotionHolder createNewHolder(ViewParent parent) {
    return new PromotionHolder();
  }

  @Override
  public void handlePostBind(PromotionCardModel.PromotionHolder holder, int position) {
    // Compares the hash again after binding, with its message taken from the string table.
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5700), position);
  }

  @Override
  public void addTo(EpoxyController group) {
    // Adds the model, then stores its hash for the bind-time checks.
    super.addTo(group);
    addWithDebugValidation(group);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, PromotionCardModel.PromotionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FeatureCardModel id(long id) { super.id(id); return this; }

  /**
   * Hands the sequence to the CharSequence id overload, so this sets the model id rather than the
   * shown title.
   */
  @Override
  public FeatureCardModel setTitle(CharSequence title) { super.id(title); return this; }

  /**
   * Builds the id from several numbers through the varargs overload.
   */
  public FeatureCardModel setIds(Number... ids) { super.id(ids); return this; }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible,
      PromotionCardModel.PromotionHolder holder
  ) {
    // The listener is notified before the base class handles the same visibility update.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth,
          totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PromotionCardModel.PromotionHolder holder
  ) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FeatureCardModel setTitle(String title) {
    onMutation();
    // Writes the inherited title field directly; toString, equals and hashCode all read that
    // field.
    this.title = title;
    return this;
  }

  @Override
  public FeatureCardModel setDescription(String description) {
    onMutation();
    // Writes the inherited description field directly, after the mutation check.
    this.description = description;
    return this;
  }

  @Override
  public FeatureCardModel iconRes(int iconRes) {
    // The icon is a resource id and is hashed as a plain int.
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public FeatureCardModel buttonText(String buttonText) {
    onMutation();
    super.setButtonText(buttonText);
    return this;
  }

  @Override
  public FeatureCardModel linkText(String linkText) {
    onMutation();
    super.setLinkText(linkText);
    return this;
  }

  @Override
  public FeatureCardModel loadingState(LoadingState loadingState) {
    // LoadingState compares through its own equals, null-safe, so an equal state object does not
    // count as a change.
    onMutation();
    super.setLoadingState(loadingState);
    return this;
  }

  @Override
  public FeatureCardModel closeAction(Function0<Unit> action) {
    // Only whether an action is set matters for equality, so replacing one function with another
    // leaves the model equal.
    onMutation();
    super.setCloseAction(action);
    return this;
  }

  /** A click on the whole card (OverviewController sets the FeatureCard's); bound in bindViews. */
  private android.view.View.OnClickListener onClickListener;

  /**
   * Stores the click for the whole card, after the same mutation check as the other setters.
   */
  public FeatureCardModel onClickListener(android.view.View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public void bindViews(PromotionCardModel.PromotionHolder holder) {
    // The base class binds first, then the click is set on the item view. This runs on every bind,
    // so a null listener replaces whatever a reused view kept from an earlier row.
    super.bindViews(holder);
    holder.getItemView().setOnClickListener(onClickListener);
  }

  @Override
  public FeatureCardModel secondaryAction(Function0<Unit> action) {
    onMutation();
    super.setSecondaryAction(action);
    return this;
  }

  @Override
  public void unbindViews(PromotionCardModel.PromotionHolder holder) {
    // The unbind listener is told only after the base class has unbound the views.
    super.unbindViews(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // The base model's string follows the closing brace.
    return "FeatureCardModel_{"
        + "title=" + title
        + ", description=" + description
        + ", iconRes=" + getIconRes()
        + ", loadingState=" + getLoadingState()
        + ", secondaryButtonText=" + getButtonText()
        + ", secondaryButtonActionHint=" + getLinkText()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeatureCardModel)) return false;
    if (!super.equals(o)) return false;
    FeatureCardModel that = (FeatureCardModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    // Title and description are null-safe string comparisons on the inherited fields.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (getIconRes() != that.getIconRes()) return false;
    // Null-safe comparisons through each value's own equals.
    if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) return false;
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) return false;
    if (getLinkText() != null ? !getLinkText().equals(that.getLinkText()) : that.getLinkText() != null) return false;
    // Close and secondary actions count only by presence, matching their 1-or-0 terms in hashCode.
    if ((getCloseAction() == null) != (that.getCloseAction() == null)) return false;
    if ((getSecondaryAction() == null) != (that.getSecondaryAction() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields in the same order with the 31 multiplier. For example, a base hash of
    // 1 becomes 31 after the reserved slot, and then 961 when no bound listener is set.
    int _result = super.hashCode();
    // reserved slot, always 0
    _result = 31 * _result + 0;
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (description != null ? description.hashCode() : 0);
    _result = 31 * _result + getIconRes();
    _result = 31 * _result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
    _result = 31 * _result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    _result = 31 * _result + (getLinkText() != null ? getLinkText().hashCode() : 0);
    _result = 31 * _result + (getCloseAction() != null ? 1 : 0);
    _result = 31 * _result + (getSecondaryAction() != null ? 1 : 0);
    return _result;
  }
}
