/*
 * Epoxy model that shows a Compose function inside a ComposeView it creates itself instead of
 * inflating a layout. buildView makes the view with a generated id and a ComposeTag. bind sets the
 * tag again, installs the compose function and disposes the composition when the view leaves the
 * window. A tag string kept under key Integer.MAX_VALUE in a lazily created SparseArray feeds
 * equals, hashCode and the view's ComposeTag, together with the args array. A tag set after
 * binding reaches the view only on the next buildView or bind.
 */
package app.epoxy;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

import java.util.Arrays;

public final class ComposeViewModel extends EpoxyModel {
   private final Object[] args;
   private final Function2 composeFunction;
   /**
    * The storage is created on first access through getTagStorage, so a model whose tag is never
    * read or written allocates no SparseArray.
    */
   private final Lazy tagStorage;

   public ComposeViewModel(Object[] args, Function2 composeFunction) {
      Intrinsics.checkNotNullParameter(args, StringLookup.get(13038));
      Intrinsics.checkNotNullParameter(composeFunction, "composeFunction");
      this.args = args;
      this.composeFunction = composeFunction;
      this.tagStorage = LazyKt.lazy(ComposeTagStorageFactory.INSTANCE);
   }

   private final SparseArray getTagStorage() {
      return (SparseArray)this.tagStorage.getValue();
   }

   public final String getTag() {
      // Integer.MAX_VALUE is the only key setTag writes. The result is null when no tag was set.
      return (String)this.getTagValue(Integer.MAX_VALUE);
   }

   public final Object getTagValue(int key) {
      return this.getTagStorage().get(key);
   }

   public final void setTag(String tag) {
      this.getTagStorage().put(Integer.MAX_VALUE, tag);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ComposeViewModel)) {
         return false;
      } else {
         ComposeViewModel that = (ComposeViewModel)other;
         if (!Intrinsics.areEqual(that.getTag(), this.getTag())) {
            return false;
         }
         // Arrays are compared element by element, so two models built from different arrays with
         // equal contents and the same tag are equal. The compose function itself plays no part.
         return Arrays.equals(this.args, that.args);
      }
   }

   @Override
   public int hashCode() {
      int base = super.hashCode() * 31;
      String tag = this.getTag();
      // A missing tag hashes like the empty string, which is 0. The args are then folded in with
      // factor 31 in array order. For example, one argument with hash 7 gives result * 31 + 7.
      int result = base + (tag == null ? "" : tag).hashCode();
      Object[] values = this.args;
      int length = values.length;

      for (int index = 0; index < length; index++) {
         result = result * 31 + values[index].hashCode();
      }

      return result;
   }

   @Override
   public void bind(Object view) {
      this.bindView((ComposeView) view);
   }

   public void bindView(final ComposeView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.bind(view);
      // This replaces the tag buildView set, so a recycled view carries the tag of the model now
      // bound to it rather than the one that created it.
      view.setTag(new ComposeTag((String) this.getTagStorage().get(Integer.MAX_VALUE)));
      view.setContent(this.composeFunction);
      // The composition is released when the view detaches from its window, so a detached recycled
      // view does not keep the old composition alive.
      view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE);
   }

   /**
    * buildView makes the view, so there is no layout resource to inflate.
    */
   @Override
   protected int getDefaultLayout() {
      throw new UnsupportedOperationException("ComposeViewModel builds its view in buildView");
   }

   @Override
   public ComposeView buildView(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      ComposeView view = new ComposeView(context);
      // Each built view gets a new unique id.
      view.setId(View.generateViewId());
      String tag = (String) this.getTagStorage().get(Integer.MAX_VALUE);
      ComposeTag composeTag = new ComposeTag(tag);
      view.setTag(composeTag);
      return view;
   }
}
