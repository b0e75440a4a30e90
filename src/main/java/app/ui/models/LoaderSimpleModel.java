package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.p_2;

import strings.StringLookup;

/**
 * Model that adds optional bound and visibility listeners to ShimmerModel2. Equality and hash use
 * only the content description and whether each listener is set.
 */
public class LoaderSimpleModel extends app.ui.models.ShimmerModel2
    implements com.airbnb.epoxy.g0_2, TextModelBuilder3 {
  private com.airbnb.epoxy.v0_2 boundListener;
  private com.airbnb.epoxy.x0_2 visibilityStateListener;
  private com.airbnb.epoxy.w0_2 visibilityListener;

  /**
   * Builder setter: f6() is called before the value is written, and returning this lets calls be
   * chained.
   */
  @Override
  public LoaderSimpleModel accessibilityContentDescription(String contentDescription) {
    f6();
    super.setContentDescription(contentDescription);
    return this;
  }

  @Override
  protected app.ui.models.ShimmerModel2.ShimmerHolder t6(ViewParent parent) {
    return new ShimmerHolder();
  }

  public void handlePostBind(ShimmerHolder holder, int position) {
    p6(StringLookup.get(4360), position);
  }

  public void handlePreBind(com.airbnb.epoxy.c0_2 boundObject, ShimmerHolder target, int index) {
    p6("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public LoaderSimpleModel W5(long id) {
    super.W5(id);
    return this;
  }

  @Override
  public LoaderSimpleModel id(CharSequence key) {
    super.X5(key);
    return this;
  }

  @Override
  public void J5(p_2 controller) {
    super.J5(controller);
    K5(controller);
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, ShimmerHolder object) {
    // The listener is notified before the superclass handler runs.
    if (visibilityListener != null) {
      visibilityListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState);
    }
    // This must stay a super call. x6 on this class is overridden to call back into this method,
    // so dropping super would recurse without end.
    super.x6(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, object);
  }

  public void onVisibilityStateChanged(int visibilityState, ShimmerHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.a(this, object, visibilityState);
    }
    // As above, y6 on this class routes back here, so this must stay a super call.
    super.y6(visibilityState, object);
  }

  public void unbind(ShimmerHolder holder) {
    // The superclass unbind runs before the bound listener is notified.
    super.z6(holder);
    if (boundListener != null) {
      boundListener.a(this, holder);
    }
  }

  /**
   * object must be a ShimmerHolder or a ClassCastException is thrown. The same holds for i6, j6,
   * o6, p5, x6 and y6.
   */
  @Override
  public void Z0(Object object, int position) {
    handlePostBind((ShimmerHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoaderSimpleModel)) return false;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // listeners of each kind still compare equal.
    if (!super.equals(o)) return false;
    LoaderSimpleModel that = (LoaderSimpleModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals. Keep the two in step when fields are added.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    return result;
  }

  @Override
  public void i6(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, Object object) {
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, (ShimmerHolder) object);
  }

  @Override
  public void j6(int visibilityState, Object object) {
    onVisibilityStateChanged(visibilityState, (ShimmerHolder) object);
  }

  @Override
  public void o6(Object object) {
    unbind((ShimmerHolder) object);
  }

  @Override
  public void p5(com.airbnb.epoxy.c0_2 holder, Object object, int position) {
    handlePreBind(holder, (ShimmerHolder) object, position);
  }

  @Override
  public String toString() {
    return "LoaderSimpleModel_{" +
        "accessibilityContentDescription=" + getContentDescription() +
        "}" + super.toString();
  }

  @Override
  public void x6(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, com.airbnb.epoxy.s_2 holder) {
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, (ShimmerHolder) holder);
  }

  @Override
  public void y6(int visibilityState, com.airbnb.epoxy.s_2 holder) {
    onVisibilityStateChanged(visibilityState, (ShimmerHolder) holder);
  }
}
