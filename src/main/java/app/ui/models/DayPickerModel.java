package app.ui.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.List;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.HeroSettingsDayPickerView;

import app.resources.LayoutIds;
import app.ui.binding.HeroDayPickerBinding;

import strings.StringLookup;

/**
 * Binds a title and a day picker. The holder takes both views from HeroDayPickerBinding in
 * bindView.
 */
public abstract class DayPickerModel extends EpoxyModelWithHolder {
  /**
   * Default title until setTitle is called. setTitle passes its value through we.s_2.i, while the
   * two selection setters take null without any check.
   */
  private String title = StringLookup.get(6678);
  private List selectedItems;
  private ve.l_2 selectedItemsListener;

  public void bind(Holder holder) {
    we.s_2.i(holder, "holder");
    holder.getTitle().setText(title);
    // Passes the picker's current selection to the listener on every click
    class RefreshListener extends we.u_2 implements ve.l_2 {
      RefreshListener() {
        super(1);
      }

      /**
       * The click's own argument is not passed on. The listener gets the picker's selection read
       * again at click time, with a null selection replaced by he.s_2.l(). The listener is looked
       * up on each click, so setting a new one takes effect without rebinding.
       */
      public final void onSelectionChanged(List it) {
        we.s_2.i(it, StringLookup.get(8420));
        ve.l_2 listener = getSelectedItemsListener();
        if (listener != null) {
          List selectedItemList = holder.getDayPickerView().getSelectedItemList();
          listener.b0(selectedItemList == null ? he.s_2.l() : selectedItemList);
        }
      }

      @Override
      public Object b0(Object o) {
        onSelectionChanged((List) o);
        return ge.h0_2.a;
      }
    }

    holder.getDayPickerView().setClickListener(new RefreshListener());
    holder.getDayPickerView().setSelectedItems(selectedItems);
  }

  public final List getSelectedItems() {
    return selectedItems;
  }

  public final ve.l_2 getSelectedItemsListener() {
    return selectedItemsListener;
  }

  public final String getTitle() {
    return title;
  }

  public final void setSelectedItems(List selectedItems) {
    this.selectedItems = selectedItems;
  }

  public final void setSelectedItemsListener(ve.l_2 selectedItemsListener) {
    this.selectedItemsListener = selectedItemsListener;
  }

  public final void setTitle(String title) {
    we.s_2.i(title, "<set-?>");
    this.title = title;
  }

  /**
   * Clears the click listener so the reused view stops calling into this model once it is unbound.
   */
  public void unbind(Holder holder) {
    we.s_2.i(holder, "holder");
    holder.getDayPickerView().setClickListener(null);
  }

  @Override
  public void L5(Object holder) {
    bind((Holder) holder);
  }

  @Override
  protected int P5() {
    return LayoutIds.dayPickerItem;
  }

  @Override
  public void q6(EpoxyHolder holder) {
    bind((Holder) holder);
  }

  public static final class Holder extends EpoxyHolder {
    public TextView titleView;
    public HeroSettingsDayPickerView dayPickerView;

    @Override
    protected void bindView(View view) {
      we.s_2.i(view, StringLookup.get(8427));
      HeroDayPickerBinding binding = HeroDayPickerBinding.bind(view);
      we.s_2.h(binding, "bind(...)");
      EufemiaTextView tvTitlePay = binding.text;
      we.s_2.h(tvTitlePay, "tvTitlePay");
      setTitle(tvTitlePay);
      HeroSettingsDayPickerView dpPayDays = binding.dayPicker;
      we.s_2.h(dpPayDays, "dpPayDays");
      setDayPickerView(dpPayDays);
    }

    /**
     * The field is null until bindView has run. In that case we.s_2.A is called with the field's
     * name.
     */
    public final HeroSettingsDayPickerView getDayPickerView() {
      HeroSettingsDayPickerView dayPickerView1 = dayPickerView;
      if (dayPickerView1 != null) {
        return dayPickerView1;
      }
      we.s_2.A("dayPickerView");
      return null;
    }

    public final TextView getTitle() {
      TextView titleView1 = titleView;
      if (titleView1 != null) {
        return titleView1;
      }
      we.s_2.A("title");
      return null;
    }

    public final void setDayPickerView(HeroSettingsDayPickerView heroSettingsDayPickerView) {
      we.s_2.i(heroSettingsDayPickerView, "<set-?>");
      dayPickerView = heroSettingsDayPickerView;
    }

    public final void setTitle(TextView textView) {
      we.s_2.i(textView, "<set-?>");
      titleView = textView;
    }
  }
}
