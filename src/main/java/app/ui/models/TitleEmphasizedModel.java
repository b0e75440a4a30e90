package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.p_2;

import strings.StringLookup;

public class TitleEmphasizedModel extends TitleWithPaddingBaseModel implements com.airbnb.epoxy.g0_2, TitleModelBuilder {
    private com.airbnb.epoxy.v0_2 unbindListener;
    private com.airbnb.epoxy.x0_2 visibilityChangeListener;
    private com.airbnb.epoxy.w0_2 visibilityStateChangeListener;

    @Override
    protected TitleWithPaddingBaseModel.TitleWithPaddingHolder t6(ViewParent parent) {
        // The bridge methods below cast to this holder type. Any other holder type fails with
        // ClassCastException.
        return new TitleWithPaddingBaseModel.TitleWithPaddingHolder();
    }

    public void bindHolder(TitleWithPaddingBaseModel.TitleWithPaddingHolder holder, int position) {
        p6(StringLookup.get(5332), position);
    }

    @Override
    public void J5(p_2 callback) {
        // The superclass gets the callback first, and K5 receives the same callback after it.
        super.J5(callback);
        K5(callback);
    }

    public void validateBind(com.airbnb.epoxy.c0_2 viewHolder, TitleWithPaddingBaseModel.TitleWithPaddingHolder holder, int position) {
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TitleEmphasizedModel W5(long id) {
        super.W5(id);
        return this;
    }

    @Override
    public TitleEmphasizedModel setId(CharSequence id) {
        super.X5(id);
        return this;
    }

    public TitleEmphasizedModel setIds(Number... ids) {
        super.a6(ids);
        return this;
    }

    public void notifyVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, TitleWithPaddingBaseModel.TitleWithPaddingHolder holder) {
        // The field is read once for the check and the call. The listener runs before the
        // superclass hook.
        com.airbnb.epoxy.w0_2 listener = this.visibilityStateChangeListener;
        if (listener != null) {
            listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding);
        }
        super.x6(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, holder);
    }

    public void notifyVisibilityChanged(int visibility, TitleWithPaddingBaseModel.TitleWithPaddingHolder holder) {
        com.airbnb.epoxy.x0_2 listener = this.visibilityChangeListener;
        if (listener != null) {
            listener.a(this, holder, visibility);
        }
        super.y6(visibility, holder);
    }

    public TitleEmphasizedModel setPaddingBottom(int paddingBottom) {
        // f6() runs before each padding or title change. The id setters W5, setId and setIds do
        // not call it.
        f6();
        super.setPaddingBottomRes(paddingBottom);
        return this;
    }

    public TitleEmphasizedModel setPaddingTop(int paddingTop) {
        f6();
        super.setPaddingTopRes(paddingTop);
        return this;
    }

    @Override
    public TitleEmphasizedModel setSubtitle(String subtitle) {
        f6();
        // The subtitle is stored as the title, and equals, hashCode and toString read it back
        // through getTitle().
        super.setTitle(subtitle);
        return this;
    }

    public void notifyModelBound(TitleWithPaddingBaseModel.TitleWithPaddingHolder holder) {
        // The superclass hook runs first and the listener after, the reverse of the visibility
        // methods.
        super.z6(holder);
        com.airbnb.epoxy.v0_2 listener = this.unbindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public void Z0(Object obj, int i) {
        bindHolder((TitleWithPaddingBaseModel.TitleWithPaddingHolder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleEmphasizedModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleEmphasizedModel model = (TitleEmphasizedModel) o;
        // Listeners are compared by presence only.
        if ((this.unbindListener == null) != (model.unbindListener == null)) {
            return false;
        }
        if ((this.visibilityChangeListener == null) != (model.visibilityChangeListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangeListener == null) != (model.visibilityStateChangeListener == null)) {
            return false;
        }
        // Two null titles match. A null title against a non-null one does not.
        if (getTitle() != null) {
            if (!getTitle().equals(model.getTitle())) {
                return false;
            }
        } else if (model.getTitle() != null) {
            return false;
        }
        if (getPaddingBottomRes() != model.getPaddingBottomRes()) {
            return false;
        }
        return getPaddingTopRes() == model.getPaddingTopRes();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This uses the same fields as equals, so equal models hash alike. It expands to
        // result*31^7 + u*31^5 + v*31^4 + s*31^3 + titleHash*31^2 + paddingBottomRes*31 +
        // paddingTopRes, wrapping in int. A null title adds 0.
        return ((((((result * 31 + 0) * 31 + (this.unbindListener != null ? 1 : 0)) * 31
                + (this.visibilityChangeListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangeListener == null ? 0 : 1)) * 31
                + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + getPaddingBottomRes()) * 31 + getPaddingTopRes();
    }

    @Override
    public void i6(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, Object holder) {
        notifyVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) holder);
    }

    @Override
    public void j6(int visibility, Object holder) {
        notifyVisibilityChanged(visibility, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) holder);
    }

    @Override
    public void o6(Object holder) {
        notifyModelBound((TitleWithPaddingBaseModel.TitleWithPaddingHolder) holder);
    }

    @Override
    public void p5(com.airbnb.epoxy.c0_2 holder, Object object, int position) {
        validateBind(holder, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) object, position);
    }

    @Override
    public String toString() {
        // The title is printed as titleText and the paddings as their int values. The superclass
        // string is appended.
        return "TitleEmphasizedModel_{titleText=" + getTitle() + ", paddingBottom=" + getPaddingBottomRes() + ", paddingTop=" + getPaddingTopRes() + "}" + super.toString();
    }

    @Override
    public void x6(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, com.airbnb.epoxy.s_2 object) {
        notifyVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) object);
    }

    @Override
    public void y6(int visibility, com.airbnb.epoxy.s_2 object) {
        notifyVisibilityChanged(visibility, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) object);
    }
}
