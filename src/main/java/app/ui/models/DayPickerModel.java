/*
 * Binds a titled day-picker row in an Epoxy list. The model keeps a title, a selection list and a
 * selection callback, and its Holder gets the title text view and the picker from
 * HeroDayPickerBinding. bind writes the title, installs a click handler, then passes the stored
 * selection to the picker, and unbind clears the click handler again.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.List;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.HeroSettingsDayPickerView;

import app.flow.screens.LayoutIds;
import app.ui.binding.HeroDayPickerBinding;

import strings.StringLookup;

public abstract class DayPickerModel extends EpoxyModelWithHolder {
  /**
   * Default title until setTitle is called. setTitle passes its value through Intrinsics.checkNotNullParameter, while the
   * two selection setters take null without any check.
   */
  private String title = StringLookup.get(6678);
  /**
   * Passed to the picker on each bind; null is stored and passed on unchanged.
   */
  private List selectedItems;
  /**
   * Called with a List; when null, clicks reach the handler but report nothing.
   */
  private kotlin.jvm.functions.Function1 selectedItemsListener;

  public void bind(Holder holder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    // getTitle throws if bindView has not run, so bind needs a holder whose view is already bound.
    holder.getTitle().setText(title);
    // Passes the picker's current selection to the listener on every click
    class RefreshListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      RefreshListener() {
        super(1);
      }

      /**
       * The click's own argument is not passed on. The listener gets the picker's selection read
       * again at click time, with a null selection replaced by CollectionsKt.emptyList(). The listener is looked
       * up on each click, so setting a new one takes effect without rebinding.
       */
      public final void onSelectionChanged(List it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, StringLookup.get(8420));
        kotlin.jvm.functions.Function1 listener = getSelectedItemsListener();
        if (listener != null) {
          List selectedItemList = holder.getDayPickerView().getSelectedItemList();
          listener.invoke(selectedItemList == null ? kotlin.collections.CollectionsKt.emptyList() : selectedItemList);
        }
      }

      @Override
      public Object invoke(Object o) {
        onSelectionChanged((List) o);
        // Function1 must return an Object, so kotlin.Unit.INSTANCE stands in for no result.
        return kotlin.Unit.INSTANCE;
      }
    }

    // A new RefreshListener is made on each bind and captures this holder, so it reads the picker
    // of the row being bound.
    holder.getDayPickerView().setClickListener(new RefreshListener());
    // The stored list goes into the picker here; afterwards the click handler reports the picker's
    // own selection, not this field.
    holder.getDayPickerView().setSelectedItems(selectedItems);
  }

  public final List getSelectedItems() {
    return selectedItems;
  }

  public final kotlin.jvm.functions.Function1 getSelectedItemsListener() {
    return selectedItemsListener;
  }

  public final String getTitle() {
    return title;
  }

  public final void setSelectedItems(List selectedItems) {
    this.selectedItems = selectedItems;
  }

  public final void setSelectedItemsListener(kotlin.jvm.functions.Function1 selectedItemsListener) {
    this.selectedItemsListener = selectedItemsListener;
  }

  public final void setTitle(String title) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public void unbind(Holder holder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    // Clearing the handler means a recycled view no longer calls back into this model's listener.
    holder.getDayPickerView().setClickListener(null);
  }

  @Override
  public void bind(Object holder) {
    bind((Holder) holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row, and Holder.bindView expects it to hold the views
    // that HeroDayPickerBinding finds.
    return LayoutIds.dayPickerItem;
  }

  @Override
  public void bind(EpoxyHolder holder) {
    bind((Holder) holder);
  }

  public static final class Holder extends EpoxyHolder {
    public TextView titleView;
    public HeroSettingsDayPickerView dayPickerView;

    @Override
    protected void bindView(View view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(8427));
      // Finds both views once for each inflated view; checkNotNullExpressionValue throws if the
      // binding yields null for either one.
      HeroDayPickerBinding binding = HeroDayPickerBinding.bind(view);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      EufemiaTextView tvTitlePay = binding.text;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTitlePay, "tvTitlePay");
      setTitle(tvTitlePay);
      HeroSettingsDayPickerView dpPayDays = binding.dayPicker;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dpPayDays, "dpPayDays");
      setDayPickerView(dpPayDays);
    }

    /**
     * The field is null until bindView has run. In that case Intrinsics.throwUninitializedPropertyAccessException is called with the field's
     * name.
     */
    public final HeroSettingsDayPickerView getDayPickerView() {
      HeroSettingsDayPickerView dayPickerView1 = dayPickerView;
      if (dayPickerView1 != null) {
        return dayPickerView1;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dayPickerView");
      return null;
    }

    public final TextView getTitle() {
      TextView titleView1 = titleView;
      if (titleView1 != null) {
        return titleView1;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
      return null;
    }

    public final void setDayPickerView(HeroSettingsDayPickerView heroSettingsDayPickerView) {
      // Both setters reject null, so once bindView has run, the getters return without throwing.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heroSettingsDayPickerView, "<set-?>");
      dayPickerView = heroSettingsDayPickerView;
    }

    public final void setTitle(TextView textView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
      titleView = textView;
    }
  }
}
