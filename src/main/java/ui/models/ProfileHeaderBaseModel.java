/*
 * Binds the profile header row onto an AvatarHeaderBinding. The row has a title, optional
 * subtitle, avatar letter and image, header, avatar and delete callbacks, accessibility text and
 * action label, background and divider settings. The Holder binds the avatar_header layout once in
 * bindView, and its accessors read views from that binding. bind installs click listeners that
 * unbind removes, so a recycled holder drops them. title and initials must be set before bind,
 * because their getters throw when they are null.
 */
package ui.models;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.AvatarView;

import no.mivarex.minbank.R;
import app.constants.IntConstants;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;
import app.ui.binding.AvatarHeaderBinding;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;


import theme2.ThemeUtils;

import kotlin.Pair;

/**
 * A custom epoxy model to show the avatar and user name.
 */
public abstract class ProfileHeaderBaseModel extends EpoxyModelWithHolder<ProfileHeaderBaseModel.Holder> {
  private Function0<Unit> onClick;
  private Function0<Unit> onSecondaryClick;
  private Function0<Unit> onDeleteClick;

  /**
   * Reads onDeleteClick when the click happens, so a callback set after bind still fires, and a
   * null one makes the click do nothing.
   */
  private static void onDeleteClicked(ProfileHeaderBaseModel profileHeaderBaseModel, View it) {
    Function0<Unit> onDeleteClick = profileHeaderBaseModel.onDeleteClick;
    if (onDeleteClick != null) {
      onDeleteClick.invoke();
    }
  }

  /**
   * Calls the listener that bind captured; bind installs this only when onClick was non-null at
   * bind time.
   */
  private static void invokeOnClick(Function0<Unit> listener, View it) {
    listener.invoke();
  }

  private static void invokeOnSecondaryClick(Function0<Unit> listener, View it) {
    listener.invoke();
  }

  @Override
  public void bind(Holder holder) {
    // getTitle throws when title was never set, so bind fails before it touches the other views.
    holder.titleView().setText(getTitle());
    holder.subTitleView().setText(this.subTitle);
    // The delete listener is installed on every bind, even when onDeleteClick is null, because
    // onDeleteClicked checks for null itself.
    holder.uploadButton().setOnClickListener(view -> onDeleteClicked(this, view));
    Function0<Unit> it = onClick;
    // The header listener is set only when there is a callback; for a reused holder, unbind is
    // what removes the previous one.
    if (it != null) {
      holder.binding().headerLayout.setOnClickListener(view -> invokeOnClick(it, view));
    }
    ImageView icon = holder.binding().icon;
    RevealAnimations revealAnimations = RevealAnimations.INSTANCE;
    icon.setVisibility(revealAnimations.toVisibility(this.onClick));
    holder.uploadButton().setVisibility(revealAnimations.toVisibility(this.onDeleteClick));
    holder.subTitleView().setVisibility(revealAnimations.toVisibility(this.subTitle));
    // The avatar shows the first letter of initials upper-cased, or a space when initials is
    // empty: "ab" gives 'A' and "" gives ' '. getInitials throws when initials is null.
    holder.avatarView().setAvatar(new AvatarView.Avatar(getInitials().isEmpty() ? ' ' : Character.toUpperCase(getInitials().charAt(0)), this.imageUrl, false));
    Function0<Unit> secondaryClick = onSecondaryClick;
    if (secondaryClick != null) {
      holder.avatarView().setOnClickListener(view -> invokeOnSecondaryClick(secondaryClick, view));
    }
    holder.binding().headerLayout.setContentDescription(this.accessibilityText);
    // The custom click action is installed only when a label is given, and removed otherwise.
    String actionLabel = accessibilityTitleActionText;
    if (actionLabel != null) {
      ViewCompat.setAccessibilityDelegate(holder.binding().headerLayout, new CustomActionAccessibilityDelegate(MapsKt.mapOf(new Pair<>(AccessibilityNodeInfo.ACTION_CLICK, actionLabel))));
    } else {
      ViewCompat.setAccessibilityDelegate(holder.binding().headerLayout, null);
    }
    // With no resource the background is cleared, so a recycled avatar view does not keep a
    // background from an earlier bind.
    if (this.backgroundRes != null) {
      View avatar = holder.binding().avatar;
      Integer backgroundRes = this.backgroundRes;
      avatar.setBackgroundResource(backgroundRes.intValue());
    } else {
      holder.binding().avatar.setBackground(null);
    }
    View contentLayout = holder.binding().contentLayout;
    ThemeUtils themeUtils = ThemeUtils.INSTANCE;
    contentLayout.setBackgroundColor(themeUtils.getDefaultColor2(contentLayout.getContext(), backgroundColor));
    // The divider is shown for true and removed from layout for false; the field defaults to true.
    holder.binding().topDivider.setVisibility(showBottomSeparator ? View.VISIBLE : View.GONE);
  }

  public final String getAccessibilityText() {
    return accessibilityText;
  }

  public final String getAccessibilityTitleActionText() {
    return accessibilityTitleActionText;
  }

  public final int getBackgroundColor() {
    return backgroundColor;
  }

  public final Integer getBackgroundRes() {
    return backgroundRes;
  }

  public final Function0<Unit> getOnClick() {
    return onClick;
  }

  public final Function0<Unit> getOnSecondaryClick() {
    return onSecondaryClick;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  /**
   * Returns initials, or throws an UninitializedPropertyAccessException naming "initials"; the
   * return null after the throw is never reached.
   */
  public final String getInitials() {
    String initials = this.initials;
    if (initials != null) {
      return initials;
    }
    Intrinsics.throwUninitializedPropertyAccessException("initials");
    return null;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.avatar_header;
  }

  public final boolean getShowBottomSeparator() {
    return showBottomSeparator;
  }

  public final String getSubTitle() {
    return subTitle;
  }

  public final String getTitle() {
    String title = this.title;
    if (title != null) {
      return title;
    }
    Intrinsics.throwUninitializedPropertyAccessException("title");
    return null;
  }

  public final Function0<Unit> getOnDeleteClick() {
    return onDeleteClick;
  }

  public final void setAccessibilityText(String accessibilityText) {
    this.accessibilityText = accessibilityText;
  }

  public final void setAccessibilityTitleActionText(String accessibilityTitleActionText) {
    this.accessibilityTitleActionText = accessibilityTitleActionText;
  }

  public final void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public final void setBackgroundRes(Integer backgroundRes) {
    this.backgroundRes = backgroundRes;
  }

  public final void setOnClick(Function0<Unit> onClick) {
    this.onClick = onClick;
  }

  public final void setOnSecondaryClick(Function0<Unit> onSecondaryClick) {
    this.onSecondaryClick = onSecondaryClick;
  }

  public final void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public final void setShowBottomSeparator(boolean showBottomSeparator) {
    this.showBottomSeparator = showBottomSeparator;
  }

  public final void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public final void setOnDeleteClick(Function0<Unit> onDeleteClick) {
    this.onDeleteClick = onDeleteClick;
  }

  @Override
  public void unbind(Holder holder) {
    // This clears the click listeners that bind sets on the upload button, header and avatar, so a
    // recycled holder stops calling into this model.
    holder.uploadButton().setOnClickListener(null);
    holder.binding().headerLayout.setOnClickListener(null);
    holder.avatarView().setOnClickListener(null);
  }

  /**
   * Holds the binding made in bindView; binding() throws until bindView has run, and every view
   * accessor goes through it.
   */
  public final class Holder extends EpoxyHolder {
    public AvatarHeaderBinding binding;

    @Override
    protected void bindView(View view) {
      AvatarHeaderBinding bind = AvatarHeaderBinding.bind(view);
      setBinding(bind);
    }

    public final AvatarHeaderBinding binding() {
      AvatarHeaderBinding avatarHeaderBinding = this.binding;
      if (avatarHeaderBinding != null) {
        return avatarHeaderBinding;
      }
      Intrinsics.throwUninitializedPropertyAccessException("itemView");
      return null;
    }

    public final AvatarView avatarView() {
      return binding().avatar;
    }

    public final EufemiaTextView subTitleView() {
      return binding().subtitleText;
    }

    public final EufemiaTextView titleView() {
      return binding().titleText;
    }

    /**
     * Returns the binding's closeButton, the view that bind attaches the delete callback to.
     */
    public final ImageButton uploadButton() {
      return binding().closeButton;
    }

    public final void setBinding(AvatarHeaderBinding avatarHeaderBinding) {
      this.binding = avatarHeaderBinding;
    }
  }

  /**
   * These defaults apply when a builder leaves the values unset: the constant background color and
   * a visible divider.
   */
  private int backgroundColor = IntConstants.DEFAULT_BACKGROUND_COLOR;
  private String accessibilityTitleActionText;
  /**
   * title and initials have no default, and bind needs both.
   */
  public String title;
  private String subTitle;
  public String initials;
  private String imageUrl;
  private Integer backgroundRes;
  private boolean showBottomSeparator = true;
  private String accessibilityText;
}
