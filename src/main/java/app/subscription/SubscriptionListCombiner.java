/*
 * Builds a flow of subscription lists in which each subscription carries the number and name of
 * the account it is paid from. combinedFlow runs the subscription flow and the account flow on one
 * dispatcher and merges their latest values through CombineLatestContinuation, which hands each
 * pair to combineResults. combineResults turns the two statuses into one Resource, and only when
 * both succeed does combineSubscriptions copy each subscription with the matching account's
 * details. getSubscriptionFlow returns the repository's status response flow unchanged, with
 * neither this merging nor the dispatcher.
 */
package app.subscription;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.mobilebank.subscriptions.SpendingTransactionApi;
import account.balance.InternalAccountsUseCase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.aws.SubscriptionAnomalyReasons;
import no.mivarex.minbank.models.aws.SubscriptionFrequency;
import no.mivarex.minbank.models.aws.SubscriptionProviderType;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.SubscriptionDto;
import no.mivarex.minbank.models.dto.SubscriptionStatusDto;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.collections.CollectionsKt;

import status.Resource;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionListCombiner {
   /**
    * A dispatcher, not a flow. combinedFlow uses it with flowOn for both source flows.
    */
   private final CoroutineDispatcher subscriptionSource;
   private final SpendingTransactionApi repository;
   private final InternalAccountsUseCase loadInternalAccountsUseCase;

   /**
    * Each argument is checked with Intrinsics, so a null argument throws before any field is set.
    */
   public SubscriptionListCombiner(CoroutineDispatcher subscriptionSource, SpendingTransactionApi repository, InternalAccountsUseCase loadInternalAccountsUseCase) {
      Intrinsics.checkNotNullParameter(subscriptionSource, StringLookup.get(14199));
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(loadInternalAccountsUseCase, "loadInternalAccountsUseCase");
      this.subscriptionSource = subscriptionSource;
      this.repository = repository;
      this.loadInternalAccountsUseCase = loadInternalAccountsUseCase;
   }

   public final Flow<Resource<SubscriptionStatusDto>> getSubscriptionFlow() {
      return this.repository.loadSubscriptionsResponse();
   }

   /**
    * Each source flow is paired with the dispatcher through FlowKt.flowOn before combining. Every pair
    * of latest results goes through combineResults.
    */
   public final Flow<Resource<List<SubscriptionDto>>> combinedFlow(boolean forceRefresh) {
      // forceRefresh goes to both sources. combine emits only after both flows have emitted once,
      // and after that whenever either emits, always paired with the latest value of the other.
      return FlowKt.combine(FlowKt.flowOn(this.repository.getSubscriptionsByStatus(forceRefresh), this.subscriptionSource), FlowKt.flowOn(this.loadInternalAccountsUseCase.loadAccounts(forceRefresh), this.subscriptionSource), new CombineLatestContinuation(null));
   }

   /**
    * LOADING on either side wins over ERROR: an ERROR from subscriptions while accounts are still
    * LOADING gives loading. If neither side is loading, an ERROR on either side yields an error.
    * Any other pairing that is not SUCCESS on both sides gives a generic failure.
    */
   private final Resource combineResults(Resource subscriptions, Resource accounts) {
      Resource combined;
      if (subscriptions.getStatus() == Status.SUCCESS && accounts.getStatus() == Status.SUCCESS) {
         // Null data in a successful Resource is read as an empty list, so success with no data
         // yields success with an empty list.
         List subscriptionList = (List)subscriptions.getData();
         if (subscriptionList == null) {
            subscriptionList = CollectionsKt.emptyList();
         }

         List accountList = (List)accounts.getData();
         if (accountList == null) {
            accountList = CollectionsKt.emptyList();
         }

         combined = Resource.companion.success(this.combineSubscriptions(subscriptionList, accountList));
      } else if (subscriptions.getStatus() != Status.LOADING && accounts.getStatus() != Status.LOADING) {
         if (subscriptions.getStatus() != Status.ERROR && accounts.getStatus() != Status.ERROR) {
            // The mask 2 tells error$default to use the default for its String argument, so only
            // the error code is supplied.
            combined = Resource.Companion.error$default(Resource.companion, (Resource.ErrorCode)(new Resource.ErrorCode.ResourceException(new Exception("Failed to combine SubscriptionList"))), (String)null, 2, (Object)null);
         } else {
            Resource.Companion companion = Resource.companion;
            // The subscriptions error wins, and the accounts error is used only when it is null.
            // For example, subscriptions ERROR with no error code and accounts ERROR with code E
            // gives E. Both may be null.
            Resource.ErrorCode error = subscriptions.getError();
            if (error == null) {
               error = accounts.getError();
            }

            combined = Resource.Companion.error$default(companion, error, (String)null, 2, (Object)null);
         }
      } else {
         // The mask 1 leaves the String argument at its default.
         combined = Resource.Companion.loading$default(Resource.companion, (String)null, 1, (Object)null);
      }

      return combined;
   }

   // Copies every subscription, filling in the details of the account it is paid from.
   private final List combineSubscriptions(List subscriptions, List accounts) {
      // Filled in input order, so the result has one entry per subscription, including those with
      // no matching account.
      List subscriptionList = (List)(new ArrayList());
      Iterable subscriptionItems = subscriptions;
      Collection mappedResults = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(subscriptionItems, 10)));
      Iterator subscriptionIterator = subscriptionItems.iterator();

      while (subscriptionIterator.hasNext()) {
         SubscriptionDto subscription = (SubscriptionDto)subscriptionIterator.next();
         // Scans all accounts linearly for each subscription, and the first account whose
         // identifier equals the subscription's wins. Intrinsics.areEqual is null-safe, so a null
         // identifier matches an account whose identifier is also null.
         Iterator accountIterator = ((Iterable)accounts).iterator();
         Object matched;

         while(true) {
            if (!accountIterator.hasNext()) {
               matched = null;
               break;
            }

            matched = accountIterator.next();
            if (Intrinsics.areEqual(((AccountDto)matched).getAccountIdentifier(), subscription.getAccountIdentifier())) {
               break;
            }
         }

         AccountDto matchedAccount = (AccountDto)matched;
         String displayText = subscription.getDisplaySubscriptionText();
         String providerName = subscription.getSubscriptionProviderName();
         int subscriptionId = subscription.getSubscriptionId();
         String accountIdentifier = subscription.getAccountIdentifier();
         String value;
         // A missing account and a null account number both become an empty string. The account
         // name below follows the same rule.
         if (matchedAccount != null) {
            value = matchedAccount.getAccountNumber();
         } else {
            value = null;
         }

         if (value == null) {
            value = "";
         }

         String accountNumber = value;
         if (matchedAccount != null) {
            value = matchedAccount.getName();
         } else {
            value = null;
         }

         if (value == null) {
            value = "";
         }

         String accountName = value;
         SubscriptionProviderType providerType = subscription.getProviderType();
         LocalDate lastPaidDate = subscription.getLastPaidDate();
         MoneyDto lastPaidAmount = subscription.getLastPaidAmount();
         boolean hideIndicator = subscription.getHideIndicator();
         SubscriptionFrequency frequency = subscription.getFrequency();
         String logoAccessKey = subscription.getLogoAccessKey();
         LocalDate estimatedNextPayDate = subscription.getEstimatedNextPayDate();
         MoneyDto estimatedNextPayAmount = subscription.getEstimatedNextPayAmount();
         boolean hideable = subscription.isHideable();
         boolean anomalyIndicator = subscription.getAnomalyIndicator();
         SubscriptionAnomalyReasons anomalyReason = subscription.getAnomalyReason();
         // A new SubscriptionDto is built rather than changing the input, and every other field is
         // copied from the original.
         mappedResults.add(subscriptionList.add(new SubscriptionDto(displayText, providerName, subscriptionId, accountIdentifier, accountNumber, accountName, providerType, lastPaidAmount, lastPaidDate, hideIndicator, frequency, logoAccessKey, estimatedNextPayAmount, estimatedNextPayDate, hideable, anomalyIndicator, anomalyReason)));
      }

      return subscriptionList;
   }

   /**
    * Static entry that lets the inner lambda call the private combineResults on the outer
    * instance.
    */
   public static final Resource combine(SubscriptionListCombiner combiner, Resource subscriptions, Resource accounts) {
      return combiner.combineResults(subscriptions, accounts);
   }

   // Suspend lambda that merges the latest subscriptions and accounts results.
   final class CombineLatestContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
      int label;
      /**
       * Holds the subscriptions Resource, and L$1 holds the accounts Resource. collectPair sets
       * both before invokeSuspend reads them.
       */
      private Object L$0;
      private Object L$1;

      CombineLatestContinuation(Continuation continuation) {
         super(3, continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
         IntrinsicsKt.getCOROUTINE_SUSPENDED();
         // Only label 0 is handled, because this lambda finishes in one step with no suspension
         // point.
         if (this.label != 0) {
            throw new IllegalStateException(StringLookup.get(855));
         }
         // Rethrows if $result carries a failure. collectPair passes Unit, so this path returns
         // normally.
         ResultKt.throwOnFailure($result);
         Resource subscriptions = (Resource)this.L$0;
         Resource accounts = (Resource)this.L$1;
         return combine(SubscriptionListCombiner.this, subscriptions, accounts);
      }

      public final Object collectPair(Resource subscriptions, Resource accounts, Continuation continuation) {
         // Creates a fresh instance for each pair, so calls never share L$0 and L$1.
         CombineLatestContinuation next = new CombineLatestContinuation(continuation);
         next.L$0 = subscriptions;
         next.L$1 = accounts;
         return next.invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public Object invoke(Object subscriptions, Object accounts, Object continuation) {
         return this.collectPair((Resource)subscriptions, (Resource)accounts, (Continuation)continuation);
      }
   }
}
