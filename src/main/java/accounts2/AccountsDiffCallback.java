/*
 * Tells RecyclerView's DiffUtil which rows of an account list stayed, changed or moved, and for
 * changed account rows builds a Bundle naming only the fields that differ. Rows are matched by
 * view type and, for account rows, by account id, and only account rows are ever reported as
 * changed. The adapter can read the Bundle keys to update a row in place instead of rebinding it
 * fully.
 */
package accounts2;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import accountlist.ViewTypeContainer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Diffs two lists of ViewTypeContainer entries. An account's name, visibility and user sorting
 * order are checked both in areContentsTheSame and in putChanges, so keep the two in step. Then any change areContentsTheSame
 * reports also yields a non-empty payload from getChangePayload.
 */
public final class AccountsDiffCallback extends DiffUtil.Callback {
   /**
    * Read by index in every callback; entries are cast to ViewTypeContainer, so any other element
    * type throws ClassCastException.
    */
   private final List newList;
   private final List oldList;

   public AccountsDiffCallback(List oldList, List newList) {
      Intrinsics.checkNotNullParameter(oldList, StringLookup.a(3512));
      Intrinsics.checkNotNullParameter(newList, "newTypeAccounts");
      this.oldList = oldList;
      this.newList = newList;
   }

   /**
    * Adds one key per differing field; every branch also adds ACCOUNT_NUMBER so the receiver can
    * tell which account the payload is for, and later branches overwrite it with the same value.
    */
   private final void putChanges(ViewTypeContainer.AccountItem oldItem, ViewTypeContainer.AccountItem newItem, Bundle payload) {
      if (!Intrinsics.areEqual(oldItem.getAccount().getName(), newItem.getAccount().getName())) {
         payload.putString("ACCOUNT_NAME", newItem.getAccount().getName());
         payload.putString("ACCOUNT_NUMBER", newItem.getAccount().getAccountNumber());
      }

      if (!Intrinsics.areEqual(oldItem.getAccount().isVisible(), newItem.getAccount().isVisible())) {
         // isVisible is a nullable Boolean; comparing it with Boolean.TRUE maps null to false, so
         // a change from true to null is sent as IS_VISIBLE=false.
         payload.putBoolean("IS_VISIBLE", Intrinsics.areEqual(newItem.getAccount().isVisible(), Boolean.TRUE));
         payload.putString("ACCOUNT_NUMBER", newItem.getAccount().getAccountNumber());
      }

      if (!Intrinsics.areEqual(oldItem.getAccount().getUserSortingOrder(), newItem.getAccount().getUserSortingOrder())) {
         // The order is sent as -1 when the new account is not visible or has no order; for
         // example order 3 with isVisible null gives -1.
         if (Intrinsics.areEqual(newItem.getAccount().isVisible(), Boolean.TRUE)) {
            Integer sortingOrder = newItem.getAccount().getUserSortingOrder();
            int order;
            if (sortingOrder != null) {
               order = sortingOrder;
            } else {
               order = -1;
            }

            payload.putInt("USER_SORTING_ORDER", order);
         } else {
            // Hidden accounts have no sorting order
            payload.putInt("USER_SORTING_ORDER", -1);
         }

         payload.putString("ACCOUNT_NUMBER", newItem.getAccount().getAccountNumber());
      }

   }

   @Override
   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      ViewTypeContainer oldEntry = (ViewTypeContainer)this.oldList.get(oldPosition);
      ViewTypeContainer newEntry = (ViewTypeContainer)this.newList.get(newPosition);
      ViewTypeContainer.AccountItem oldItem;
      if (oldEntry instanceof ViewTypeContainer.AccountItem) {
         oldItem = (ViewTypeContainer.AccountItem)oldEntry;
      } else {
         oldItem = null;
      }

      if (oldItem != null) {
         ViewTypeContainer.AccountItem newItem;
         if (newEntry instanceof ViewTypeContainer.AccountItem) {
            newItem = (ViewTypeContainer.AccountItem)newEntry;
         } else {
            newItem = null;
         }

         if (newItem != null && (
            !Intrinsics.areEqual(oldItem.getAccount().getName(), newItem.getAccount().getName())
               || !Intrinsics.areEqual(oldItem.getAccount().isVisible(), newItem.getAccount().isVisible())
               || !Intrinsics.areEqual(oldItem.getAccount().getUserSortingOrder(), newItem.getAccount().getUserSortingOrder())
         )) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      ViewTypeContainer oldEntry = (ViewTypeContainer)this.oldList.get(oldPosition);
      ViewTypeContainer newEntry = (ViewTypeContainer)this.newList.get(newPosition);
      boolean same;
      if (oldEntry.getViewType() != newEntry.getViewType()) {
         same = false;
      } else {
         if (oldEntry instanceof ViewTypeContainer.AccountItem && newEntry instanceof ViewTypeContainer.AccountItem) {
            same = Intrinsics.areEqual(
               ((ViewTypeContainer.AccountItem)oldEntry).getAccount().getId(), ((ViewTypeContainer.AccountItem)newEntry).getAccount().getId()
            );
         } else {
            same = true;
         }
      }

      return same;
   }

   @Override
   public Object getChangePayload(int oldPosition, int newPosition) {
      ViewTypeContainer oldEntry = (ViewTypeContainer)this.oldList.get(oldPosition);
      ViewTypeContainer newEntry = (ViewTypeContainer)this.newList.get(newPosition);
      Bundle payload = new Bundle();
      ViewTypeContainer.AccountItem oldItem;
      if (oldEntry instanceof ViewTypeContainer.AccountItem) {
         oldItem = (ViewTypeContainer.AccountItem)oldEntry;
      } else {
         oldItem = null;
      }

      if (oldItem != null) {
         ViewTypeContainer.AccountItem newItem;
         if (newEntry instanceof ViewTypeContainer.AccountItem) {
            newItem = (ViewTypeContainer.AccountItem)newEntry;
         } else {
            newItem = null;
         }

         if (newItem != null) {
            this.putChanges(oldItem, newItem, payload);
         }
      }

      Object result;
      // An empty Bundle becomes null, which DiffUtil passes on as no payload, so the row is
      // rebound in full.
      if (payload.isEmpty()) {
         result = null;
      } else {
         result = payload;
      }

      return result;
   }

   @Override
   public int getNewListSize() {
      return this.newList.size();
   }

   @Override
   public int getOldListSize() {
      return this.oldList.size();
   }
}
