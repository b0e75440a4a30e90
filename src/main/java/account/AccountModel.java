/*
 * An Epoxy model that draws one account row: the setters store display values, the nested holder
 * caches the row's views when Epoxy calls its bindView, and bind(holder) copies the stored values
 * onto those cached views. bind covers the name, description, balance area, icon, click handling,
 * auxiliary icon, accessibility actions and marketing box, in that order. The balance area takes
 * exactly one of four states, picked in the order balanceVisible, balanceLoadingOnly,
 * balanceShimmering, then a default. Holder getters throw until bindView has filled them, so bind
 * only works on a holder that Epoxy has already bound to a view.
 */
package account;

import app.ui.AccessibilityUtils;
import app.ui.ActionBinder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import app.ui.binding.MainCardBinding;

import kotlin.collections.SetsKt;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants.IntConstants;

import kotlin.jvm.functions.Function1;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.Set;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import resources.Drawables;
import res.Layouts;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import theme2.ThemeUtils;

/**
 * Abstract, so Epoxy works with a subclass. bind re-reads every field on each call, so a recycled
 * row view is repainted from the current model's values.
 */
public abstract class AccountModel extends EpoxyModelWithHolder<AccountModel.AccountModelHolder> {
   /**
    * Read only when both balanceVisible and balanceLoadingOnly are false.
    */
   private boolean balanceShimmering;
   /**
    * Receives the account id on click. When it is null, bind hides the chevron, sets no click
    * listener and skips accessibilityText.
    */
   private Function1 clickListener;
   /**
    * A drawable resource for the auxiliary icon; null hides that icon.
    */
   private Integer auxiliaryIconRes;
   /**
    * A null or zero-length message hides the marketing box.
    */
   private String marketingMessage;
   /**
    * Read through getAccountId, which throws while this is null; bind, bindAccessibility and
    * onItemClick all rely on it being set.
    */
   public String accountId;
   private String accountName;
   private String accountDescription;
   private String balanceText;
   private String contentDescription;
   /**
    * Applied as the row's accessibility label only when a click listener is present.
    */
   private String accessibilityText;
   private String transitionName;
   private Integer nameColorRes;
   private Integer balanceColorRes;
   private Integer iconRes;
   /**
    * Resolved through ThemeUtils.resolveAttrResId; a zero result leaves the icon background
    * untouched.
    */
   private Integer iconBackgroundColorRes;
   private Integer iconTintRes;
   /**
    * When true, bindIconImage clears the drawable's own tint and bindIconTint passes a null tint
    * list to the view.
    */
   private boolean iconTintDisabled;
   private boolean balanceVisible;
   private boolean balanceLoadingOnly;
   /**
    * Passed to ActionBinder together with the account id. It starts as an empty set, and its
    * setter rejects null.
    */
   private Set accountSet = SetsKt.emptySet();
   
   /**
    * Reads the listener into a local and checks it for null. The field can be cleared through
    * setClickListener2 after bind installed the lambda, and the check stops a later click from
    * failing.
    */
   private static final void onItemClick(AccountModel model, View view) {
      Intrinsics.checkNotNullParameter(model, StringLookup.lookup(6984));
      Function1 listener = model.clickListener;
      if (listener != null) {
         listener.invoke(model.getAccountId());
      }

   }

   /**
    * Does nothing when the attribute is null or resolves to 0. Otherwise it sets the shared
    * account icon background drawable and tints it with the resolved color.
    */
   private final void bindIconBackground(ImageView avatarView) {
      Number backgroundColorRes = this.iconBackgroundColorRes;
      if (backgroundColorRes != null) {
         int color = backgroundColorRes.intValue();
         ThemeUtils themeUtils = ThemeUtils.INSTANCE;
         Context context = avatarView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         int themeColorRes = themeUtils.resolveAttrResId(context, color);
         if (themeColorRes != 0) {
            avatarView.setBackground(ContextCompat.getDrawable(avatarView.getContext(), Drawables.accountIconBackground));
            avatarView.setBackgroundTintList(ContextCompat.getColorStateList(avatarView.getContext(), themeColorRes));
         }
      }

   }

   /**
    * Loads the drawable through the view's context. When tinting is disabled it also clears the
    * drawable's own tint list, so the drawable shows its original colors.
    */
   private final void bindIconImage(ImageView avatarView) {
      Number iconResource = this.iconRes;
      if (iconResource != null) {
         int iconResId = iconResource.intValue();
         avatarView.setImageDrawable(avatarView.getContext().getDrawable(iconResId));
         if (this.iconTintDisabled) {
            avatarView.getDrawable().setTintList((ColorStateList)null);
         }
      }

   }

   /**
    * Builds the tint list for the view. It is null when tinting is disabled or no attribute is
    * set. Otherwise it is a single-color list from the resolved attribute, or from
    * IntConstants.fallbackIconTint when the first attribute resolves to 0.
    */
   private final void bindIconTint(ImageView avatarView) {
      ColorStateList tintList = null;
      if (!this.iconTintDisabled) {
         Number tintRes = this.iconTintRes;
         if (tintRes != null) {
            int iconTintColor = tintRes.intValue();
            int themeColorRes;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = avatarView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            themeColorRes = themeUtils.resolveAttrResId(context, iconTintColor);
            // Fall back to the default tint when the requested attribute does not resolve
            if (themeColorRes == 0) {
               context = avatarView.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               // The fallback must resolve in the current theme; a zero id here would make
               // ContextCompat.getColor throw Resources.NotFoundException.
               themeColorRes = themeUtils.resolveAttrResId(context, IntConstants.fallbackIconTint);
            }

            tintList = ColorStateList.valueOf(ContextCompat.getColor(avatarView.getContext(), themeColorRes));
         }
      }

      // Runs on every path, so a null result clears a tint a previous bind left on this view.
      ImageViewCompat.setImageTintList(avatarView, tintList);
   }

   /**
    * Requires accountId to be set, because getAccountId throws otherwise.
    */
   private final void bindAccessibility(final AccountModel.AccountModelHolder holder) {
	   ActionBinder.bindActions(
			   holder.getItemView(),
			   accountSet,
			   this.getAccountId()
	   );
   }

   @Override
   public void bind(final AccountModel.AccountModelHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      TextView textView = holder.getNameView();
      textView.setText((CharSequence)this.accountName);
      // The name color is applied only when a resource is given.
      Number nameColorResource = this.nameColorRes;
      if (nameColorResource != null) {
         int nameColor = nameColorResource.intValue();
         ThemeUtils themeUtils = ThemeUtils.INSTANCE;
         Context context = textView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         textView.setTextColor(themeUtils.getDefaultColor2(context, nameColor));
      }

      textView = holder.getAccountDescriptionView();
      textView.setText((CharSequence)this.accountDescription);
      // Set on each bind, so a recycled view takes this row's transition name, which may be null.
      holder.getItemView().setTransitionName(this.transitionName);

      // balanceVisible takes priority over both loading flags: with balanceVisible and
      // balanceShimmering both true, the text shows and no shimmer runs.
      if (this.balanceVisible) {
         holder.getChevron().setVisibility(View.VISIBLE);
         holder.getBalanceView().setVisibility(View.VISIBLE);
         holder.getBalanceShimmer().setVisibility(View.GONE);
         holder.getBalanceView().setText((CharSequence)this.balanceText);
         // Stops any animation a previous bind started on this recycled view, even though the
         // shimmer is now hidden.
         holder.getBalanceShimmer().stopShimmerAnimation();
         Number balanceColorResource = this.balanceColorRes;
         if (balanceColorResource != null) {
            int balanceColor = balanceColorResource.intValue();
            TextView balanceView = holder.getBalanceView();
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = holder.getItemView().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            balanceView.setTextColor(themeUtils.getDefaultColor2(context, balanceColor));
         }
      } else if (this.balanceLoadingOnly) {
         // The balance keeps its layout space, so the row height does not
         // change when the text appears.
         holder.getBalanceView().setVisibility(View.INVISIBLE);
         // The placeholder is shown but kept still, unlike the balanceShimmering branch.
         holder.getBalanceShimmer().setVisibility(View.VISIBLE);
         holder.getBalanceShimmer().stopShimmerAnimation();
      } else if (this.balanceShimmering) {
         // An animated placeholder takes the balance's place.
         holder.getBalanceShimmer().setVisibility(View.VISIBLE);
         holder.getBalanceShimmer().startShimmerAnimation();
         holder.getBalanceView().setVisibility(View.INVISIBLE);
      } else {
         // Ends in the same view state as the balanceVisible branch. The chevron is set below in
         // every case, so this branch does not touch it.
         holder.getBalanceView().setVisibility(View.VISIBLE);
         holder.getBalanceShimmer().setVisibility(View.GONE);
         holder.getBalanceShimmer().stopShimmerAnimation();
         Number balanceColorResource = this.balanceColorRes;
         if (balanceColorResource != null) {
            int balanceColor = balanceColorResource.intValue();
            TextView balanceView = holder.getBalanceView();
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = holder.getItemView().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            balanceView.setTextColor(themeUtils.getDefaultColor2(context, balanceColor));
         }

         holder.getBalanceView().setText((CharSequence)this.balanceText);
      }

      // A provisional value; the click-listener check below makes the final choice.
      holder.getChevron().setVisibility(View.VISIBLE);
      final ImageView iconView = holder.getIcon();
      iconView.setVisibility(View.VISIBLE);
      // The image is set before the tint, because bindIconImage replaces the drawable and
      // bindIconTint then tints the view that shows it.
      this.bindIconImage(iconView);
      this.bindIconBackground(iconView);
      this.bindIconTint(iconView);

      this.bindAccessibility(holder);
      if (this.clickListener != null) {
         holder.getChevron().setVisibility(View.VISIBLE);
         // The lambda captures this model, so a click reports the id this model holds at click
         // time.
         holder.getItemView().setOnClickListener(view -> onItemClick(this, view));
         String label = this.accessibilityText;
         if (label != null) {
            AccessibilityUtils.setAccessibilityLabel(holder.getItemView(), label);
         }
      } else {
         holder.getChevron().setVisibility(View.GONE);
      }

      // Null hides the icon so a recycled view does not keep another row's image.
      if (this.auxiliaryIconRes != null) {
         holder.getAuxiliaryIcon().setVisibility(View.VISIBLE);
         ImageView auxiliaryIcon = holder.getAuxiliaryIcon();
         Integer auxiliaryIconResource = this.auxiliaryIconRes;
         Intrinsics.checkNotNull(auxiliaryIconResource);
         auxiliaryIcon.setImageResource(auxiliaryIconResource);
      } else {
         holder.getAuxiliaryIcon().setVisibility(View.GONE);
      }

      holder.getItemView().setContentDescription((CharSequence)this.contentDescription);
      CharSequence message = (CharSequence)this.marketingMessage;
      boolean isEmpty;
      // Null or "" hides the box, but a single space has length 1 and shows it.
      if (message != null && message.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         holder.getMarketingBox().setVisibility(View.GONE);
      } else {
         holder.getMarketingBox().setVisibility(View.VISIBLE);
         holder.getMarketingMessageView().setText((CharSequence)this.marketingMessage);
      }

   }

   public final String getAccessibilityText() {
      return this.accessibilityText;
   }

   public final String getContentDescription() {
      return this.contentDescription;
   }

   public final Set getAccountSet() {
      return this.accountSet;
   }

   public final Function1 getClickListener() {
      return this.clickListener;
   }

   public final String getAccountDescription() {
      return this.accountDescription;
   }

   public final boolean isBalanceVisible() {
      return this.balanceVisible;
   }

   /**
    * Throws Kotlin's UninitializedPropertyAccessException when accountId is null; the return null
    * after it is never reached.
    */
   public final String getAccountId() {
      String id = this.accountId;
      if (id != null) {
         return id;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("accountId");
         return null;
      }
   }

   public final String getAccountName() {
      return this.accountName;
   }

   public final Integer getNameColorRes() {
      return this.nameColorRes;
   }

   public final Integer getAuxiliaryIconRes() {
      return this.auxiliaryIconRes;
   }

   public final boolean isBalanceLoadingOnly() {
      return this.balanceLoadingOnly;
   }

   public final boolean isBalanceShimmering() {
      return this.balanceShimmering;
   }

   /**
    * The layout Epoxy inflates for this model; its views are the ones the holder's bindView looks
    * up.
    */
   @Override
   protected int getDefaultLayout() {
      return Layouts.accountItem;
   }

   public final String getBalanceText() {
      return this.balanceText;
   }

   public final Integer getBalanceColorRes() {
      return this.balanceColorRes;
   }

   public final boolean isIconTintDisabled() {
      return this.iconTintDisabled;
   }

   public final Integer getIconBackgroundColorRes() {
      return this.iconBackgroundColorRes;
   }

   public final Integer getIconRes() {
      return this.iconRes;
   }

   public final Integer getIconTintRes() {
      return this.iconTintRes;
   }

   public final String getMarketingMessage() {
      return this.marketingMessage;
   }

   public final String getTransitionName() {
      return this.transitionName;
   }

   /**
    * Setters store values without checks, and each change shows only at the next bind.
    */
   public final void setAccessibilityText2(String accessibilityText) {
      this.accessibilityText = accessibilityText;
   }

   public final void setContentDescription2(String contentDescription) {
      this.contentDescription = contentDescription;
   }

   /**
    * Rejects null, keeping the empty-set default as the lowest value ActionBinder can receive.
    */
   public final void setAccountSet(Set accountSet) {
      Intrinsics.checkNotNullParameter(accountSet, "<set-?>");
      this.accountSet = accountSet;
   }

   public final void setClickListener2(Function1 clickListener) {
      this.clickListener = clickListener;
   }

   public final void setAccountDescription2(String accountDescription) {
      this.accountDescription = accountDescription;
   }

   public final void setBalanceVisible2(boolean balanceVisible) {
      this.balanceVisible = balanceVisible;
   }

   public final void setAccountName2(String accountName) {
      this.accountName = accountName;
   }

   public final void setNameColorRes2(Integer nameColorRes) {
      this.nameColorRes = nameColorRes;
   }

   public final void setAuxiliaryIconRes2(Integer auxiliaryIconRes) {
      this.auxiliaryIconRes = auxiliaryIconRes;
   }

   public final void setBalanceLoadingOnly2(boolean balanceLoadingOnly) {
      this.balanceLoadingOnly = balanceLoadingOnly;
   }

   public final void setBalanceShimmering2(boolean balanceShimmering) {
      this.balanceShimmering = balanceShimmering;
   }

   public final void setBalanceText2(String balanceText) {
      this.balanceText = balanceText;
   }

   public final void setBalanceColorRes2(Integer balanceColorRes) {
      this.balanceColorRes = balanceColorRes;
   }

   public final void setIconTintDisabled2(boolean iconTintDisabled) {
      this.iconTintDisabled = iconTintDisabled;
   }

   public final void setIconBackgroundColorRes2(Integer iconBackgroundColorRes) {
      this.iconBackgroundColorRes = iconBackgroundColorRes;
   }

   public final void setIconRes2(Integer iconRes) {
      this.iconRes = iconRes;
   }

   public final void setIconTintRes2(Integer iconTintRes) {
      this.iconTintRes = iconTintRes;
   }

   public final void setMarketingMessage2(String marketingMessage) {
      this.marketingMessage = marketingMessage;
   }

   public final void setTransitionName2(String transitionName) {
      this.transitionName = transitionName;
   }

   @Override
   public String toString() {
      // Returns a fixed label without any field values.
      return "AccountModel";
   }

   /**
    * Caches the row's views. Each field is filled once by bindView, and each getter throws until
    * then.
    */
   public final class AccountModelHolder extends EpoxyHolder {
      public View itemView;
      public TextView tvName;
      public TextView tvAccountDescription;
      public TextView tvBalance;
      public ShimmerLayout slBalance;
      public ImageView ivChevron;
      public ImageView ivIcon;
      public ImageView ivAuxiliaryIcon;
      public View cMessageBoxMarketing;
      public TextView tvMessageBoxMarketing;

      @Override
      protected void bindView(View view) {
         Intrinsics.checkNotNullParameter(view, StringLookup.lookup(5494));
         MainCardBinding binding = MainCardBinding.bind(view);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
         ConstraintLayout root = binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         this.setItemView((View)root);
         EufemiaTextView textView = binding.subtitleText;
         Intrinsics.checkNotNullExpressionValue(textView, "tvName");
         this.setNameView(textView);
         textView = binding.captionText;
         Intrinsics.checkNotNullExpressionValue(textView, "tvNumber");
         this.setAccountDescriptionView(textView);
         textView = binding.titleText;
         Intrinsics.checkNotNullExpressionValue(textView, "tvBalance");
         this.setBalanceView(textView);
         ShimmerLayout shimmer = binding.shimmer;
         Intrinsics.checkNotNullExpressionValue(shimmer, "slBalance");
         this.setBalanceShimmer(shimmer);
         ImageView imageView = binding.secondImage;
         Intrinsics.checkNotNullExpressionValue(imageView, "ivChevron");
         this.setChevron(imageView);
         imageView = binding.thirdImage;
         Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
         this.setIcon(imageView);
         imageView = binding.firstImage;
         Intrinsics.checkNotNullExpressionValue(imageView, "ivAuxiliaryIcon");
         this.setAuxiliaryIcon(imageView);
         ConstraintLayout marketingRoot = binding.panel.getRoot();
         Intrinsics.checkNotNullExpressionValue(marketingRoot, "getRoot(...)");
         this.setMarketingBox((View)marketingRoot);
         textView = binding.panel.text;
         Intrinsics.checkNotNullExpressionValue(textView, "tvMarketingText");
         this.setMarketingMessageView(textView);
      }

      /**
       * Every getter below returns its cached view or throws Kotlin's
       * UninitializedPropertyAccessException naming the field.
       */
      public final View getMarketingBox() {
         View view = this.cMessageBoxMarketing;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("cMessageBoxMarketing");
            return null;
         }
      }

      public final View getItemView() {
         View view = this.itemView;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
         }
      }

      public final ImageView getAuxiliaryIcon() {
         ImageView view = this.ivAuxiliaryIcon;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivAuxiliaryIcon");
            return null;
         }
      }

      public final ImageView getChevron() {
         ImageView view = this.ivChevron;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivChevron");
            return null;
         }
      }

      public final ImageView getIcon() {
         ImageView view = this.ivIcon;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivIcon");
            return null;
         }
      }

      public final ShimmerLayout getBalanceShimmer() {
         ShimmerLayout view = this.slBalance;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("slBalance");
            return null;
         }
      }

      public final TextView getAccountDescriptionView() {
         TextView view = this.tvAccountDescription;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvAccountDescription");
            return null;
         }
      }

      public final TextView getBalanceView() {
         TextView view = this.tvBalance;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvBalance");
            return null;
         }
      }

      public final TextView getMarketingMessageView() {
         TextView view = this.tvMessageBoxMarketing;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvMessageBoxMarketing");
            return null;
         }
      }

      public final TextView getNameView() {
         TextView view = this.tvName;
         if (view != null) {
            return view;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvName");
            return null;
         }
      }

      /**
       * Every setter below rejects null, so a view field is either unset or holds a real view.
       */
      public final void setMarketingBox(View view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.cMessageBoxMarketing = view;
      }

      public final void setItemView(View view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.itemView = view;
      }

      public final void setAuxiliaryIcon(ImageView view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.ivAuxiliaryIcon = view;
      }

      public final void setChevron(ImageView view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.ivChevron = view;
      }

      public final void setIcon(ImageView view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.ivIcon = view;
      }

      public final void setBalanceShimmer(ShimmerLayout view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.slBalance = view;
      }

      public final void setAccountDescriptionView(TextView view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.tvAccountDescription = view;
      }

      public final void setBalanceView(TextView view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.tvBalance = view;
      }

      public final void setMarketingMessageView(TextView view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.tvMessageBoxMarketing = view;
      }

      public final void setNameView(TextView view) {
         Intrinsics.checkNotNullParameter(view, "<set-?>");
         this.tvName = view;
      }
   }
}
