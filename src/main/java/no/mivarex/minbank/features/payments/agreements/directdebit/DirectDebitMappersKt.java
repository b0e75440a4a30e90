package no.mivarex.minbank.features.payments.agreements.directdebit;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.DirectDebitFilterState;
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.DirectDebitItemsState;
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.DirectDebitOverviewState;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto;

import status.Resource;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectDebitMappersKt {
  /**
   * SUCCESS and PARTIAL_SUCCESS map alike. Null or empty data becomes Empty, never Content with an
   * empty list. For example, [] gives Empty and [a, b] gives Content([a, b]).
   */
  public static final DirectDebitOverviewState mapToOverviewState(Resource resource) {
    Intrinsics.checkNotNullParameter(resource, StringLookup.get(3921));

    Status status = resource.getStatus();
    DirectDebitOverviewState state;
    switch (status) {
      case PARTIAL_SUCCESS:
      case SUCCESS:
        {
          // The data is assumed to be a List; anything else throws ClassCastException.
          List items = (List) resource.getData();
          state = items == null || items.isEmpty()
              ? (DirectDebitOverviewState) DirectDebitOverviewState.Empty.INSTANCE
              : (DirectDebitOverviewState) new DirectDebitOverviewState.Content(items);
          break;
        }
      case LOADING:
        state = DirectDebitOverviewState.Loading.INSTANCE;
        break;
      case ERROR:
        state = new DirectDebitOverviewState.Error(resource.getMessage());
        break;
      // A Status value not listed above throws instead of yielding a state.
      default:
        throw new NoWhenBranchMatchedException();
    }

    return state;
  }

  /**
   * Drops every agreement whose getCid() matches, not just the first. Cids [1, 2, 1] with cid 1
   * leave [2]. If all match, the result is Content with an empty list, not Empty.
   */
  public static final DirectDebitFilterState filterOutAgreement(Resource resource, final String cid) {
    Intrinsics.checkNotNullParameter(resource, "<this>");

    Status status = resource.getStatus();
    DirectDebitFilterState state;
    switch (status) {
      case PARTIAL_SUCCESS:
      case SUCCESS:
        {
          List items = (List) resource.getData();
          if (items == null || items.isEmpty()) {
            state = DirectDebitFilterState.Empty.INSTANCE;
            break;
          }
          // Keep every agreement except the one with the given id.
          ArrayList remaining = new ArrayList<>();
          for (Object item : items) {
            // Each item is cast to DirectDebitOtherBanksAgreementDto; other element types throw
            // ClassCastException.
            if (!Intrinsics.areEqual(((DirectDebitOtherBanksAgreementDto) item).getCid(), cid)) {
              remaining.add(item);
            }
          }
          state = new DirectDebitFilterState.Content(remaining);
          break;
        }
      case LOADING:
        state = DirectDebitFilterState.Loading.INSTANCE;
        break;
      case ERROR:
        state = new DirectDebitFilterState.Error(resource.getMessage());
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return state;
  }

  /**
   * LOADING, null data and empty data all give Items with an empty list, so this state cannot tell
   * them apart. Only ERROR yields Error.
   */
  public static final DirectDebitItemsState toOverviewItems(Resource resource) {
    Intrinsics.checkNotNullParameter(resource, "<this>");

    Status status = resource.getStatus();
    DirectDebitItemsState state;
    switch (status) {
      case PARTIAL_SUCCESS:
      case SUCCESS:
        {
          List items = (List) resource.getData();
          if (items == null || items.isEmpty()) {
            List emptyItems = kotlin.collections.CollectionsKt.emptyList();
            state = new DirectDebitItemsState.Items(emptyItems);
            break;
          }
          // getData is read a second time here after the emptiness check above.
          Object data = resource.getData();
          Intrinsics.checkNotNull(data);
          state = new DirectDebitItemsState.Items((List) data);
          break;
        }
      case LOADING:
        {
          List emptyItems = kotlin.collections.CollectionsKt.emptyList();
          state = new DirectDebitItemsState.Items(emptyItems);
          break;
        }
      case ERROR:
        state = new DirectDebitItemsState.Error(resource.getMessage());
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return state;
  }
}
