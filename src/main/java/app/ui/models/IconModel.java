/*
 * Binds a single themed icon into the image layout. IconHolder finds the image view once in
 * bindView, and bind shows it, sets the stored drawable resource and tints it with the theme's
 * icon color.
 */
package app.ui.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.constants.IntConstants;

import no.mivarex.minbank.R;

import app.ui.binding.ImageTextBinding;

import theme2.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class IconModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

  /**
   * Defaults to -1 until setImageRes is called, and bind passes the stored value to
   * setImageResource unchanged.
   */
  private int iconResource = -1;

  @Override
  protected int getDefaultLayout() {
    return R.layout.image;
  }

  public void bind(IconHolder holder) {
    Intrinsics.checkNotNullParameter(holder, StringLookup.a(2779));
    ImageView imageView = holder.getImageView();
    // Visibility is forced on at each bind, so a recycled view that was hidden shows again.
    imageView.setVisibility(View.VISIBLE);
    imageView.setImageResource(this.iconResource);
    ThemeUtils themeUtils = ThemeUtils.INSTANCE;
    Context context = imageView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The tint color is looked up from the view's own context on every bind.
    imageView.setColorFilter(themeUtils.getDefaultColor2(context, IntConstants.iconColor));
  }

  public final int getImageRes() {
    return this.iconResource;
  }

  public final void setImageRes(int resource) {
    this.iconResource = resource;
  }

  @Override
  public void bind(Object holder) {
    bind((IconHolder) holder);
  }

  @Override
  public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
    bind((IconHolder) holder);
  }

  public final class IconHolder extends com.airbnb.epoxy.EpoxyHolder {

    public ImageView imageView;

    public final ImageView getImageView() {
      ImageView view = this.imageView;
      if (view != null) {
        return view;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("imageView");
        return null;
      }
    }

    public final void setImageView(ImageView imageView) {
      Intrinsics.checkNotNullParameter(imageView, "<set-?>");
      this.imageView = imageView;
    }

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.a(12928));
      // The binding's icon view is stored in the holder, so the view lookup happens once per
      // holder.
      ImageView ivIcon = ImageTextBinding.bind(itemView).icon;
      Intrinsics.checkNotNullExpressionValue(ivIcon, "ivImage");
      this.setImageView(ivIcon);
    }
  }
}
