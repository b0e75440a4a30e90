/*
 * Declares a fluent builder for an account row: each method stores one row value and returns the
 * builder so calls can be chained. Parameter names line up with AccountModel's fields, such as
 * balanceVisible, balanceShimmering and iconTintDisabled.
 */
package account;

import kotlin.jvm.functions.Function1;

public interface AccountModelBuilder {
   AccountModelBuilder accountNameTextColor(Integer nameColorRes);

   AccountModelBuilder accountName(String accountName);

   AccountModelBuilder accountDescription(String accountDescription);

   AccountModelBuilder accountExpired(boolean balanceVisible);

   AccountModelBuilder auxiliaryIcon(Integer auxiliaryIconRes);

   AccountModelBuilder balanceFailed(boolean balanceLoadingOnly);

   AccountModelBuilder balanceTextColor(Integer balanceColorRes);

   AccountModelBuilder balanceText(String balanceText);

   AccountModelBuilder messageBoxMarketing(String marketingMessage);

   /**
    * setId is overloaded: one form takes a CharSequence key and the other a varargs list of
    * Numbers.
    */
   AccountModelBuilder setId(CharSequence key);

   AccountModelBuilder transitionName(String transitionName);

   AccountModelBuilder setId(Number... colors);

   AccountModelBuilder accountCallback(Function1 clickListener);

   AccountModelBuilder iconBackgroundColorResource(Integer iconBackgroundColorRes);

   AccountModelBuilder accountId(String accountId);

   AccountModelBuilder accessibilityContentDescription(String contentDescription);

   AccountModelBuilder accessibilityActionHint(String accessibilityText);

   AccountModelBuilder balanceLoading(boolean balanceShimmering);

   AccountModelBuilder iconResource(Integer iconRes);

   AccountModelBuilder externalAccount(boolean iconTintDisabled);

   AccountModelBuilder iconTintResource(Integer iconTintRes);
}
