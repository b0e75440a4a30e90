package account;

import kotlin.jvm.functions.Function1;

/**
 * Setters for an account row. Each returns the builder so calls can be chained.
 */
public interface AccountModelBuilder {
   AccountModelBuilder setNameColorRes(Integer nameColorRes);

   AccountModelBuilder setAccountName(String accountName);

   AccountModelBuilder setAccountDescription(String accountDescription);

   AccountModelBuilder setBalanceVisible(boolean balanceVisible);

   AccountModelBuilder setAuxiliaryIconRes(Integer auxiliaryIconRes);

   AccountModelBuilder setBalanceLoadingOnly(boolean balanceLoadingOnly);

   AccountModelBuilder setBalanceColorRes(Integer balanceColorRes);

   AccountModelBuilder setBalanceText(String balanceText);

   AccountModelBuilder setMarketingMessage(String marketingMessage);

   AccountModelBuilder setListKey(CharSequence key);

   AccountModelBuilder setTransitionName(String transitionName);

   AccountModelBuilder setColors(Number... colors);

   AccountModelBuilder setClickListener(Function1 clickListener);

   AccountModelBuilder setIconBackgroundColorRes(Integer iconBackgroundColorRes);

   /**
    * AccountModel reads the id on every bind and throws if it was never set, so this must be
    * called before the row is bound.
    */
   AccountModelBuilder setAccountId(String accountId);

   AccountModelBuilder setContentDescription(String contentDescription);

   AccountModelBuilder setAccessibilityText(String accessibilityText);

   AccountModelBuilder setBalanceShimmering(boolean balanceShimmering);

   AccountModelBuilder setIconRes(Integer iconRes);

   AccountModelBuilder setIconTintDisabled(boolean iconTintDisabled);

   AccountModelBuilder setIconTintRes(Integer iconTintRes);
}
