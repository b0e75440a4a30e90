/*
 * Maps a status-tagged Resource to direct debit overview state. Each of the three mappers switches
 * on the status, treats SUCCESS and PARTIAL_SUCCESS alike, passes the ERROR message on and throws
 * NoWhenBranchMatchedException for any other status. They differ in how they show empty data and
 * loading; the proposal mapper only yields Content or Error. filterOutAgreement also removes one
 * agreement by id before building its state.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.OtherBanksAgreements;
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.ProposalState;
import no.mivarex.minbank.features.payments.agreements.directdebit.overview.DirectDebitState;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto;

import status.Resource;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectDebitMappersKt {
  public static final DirectDebitState mapToOverviewState(Resource resource) {
    Intrinsics.checkNotNullParameter(resource, StringLookup.get(3921));

    Status status = resource.getStatus();
    DirectDebitState state;
    switch (status) {
      case PARTIAL_SUCCESS:
      case SUCCESS:
        {
          List items = (List) resource.getData();
          // Null and empty data both give Empty; for example, PARTIAL_SUCCESS with two items gives
          // Content holding those two.
          state = items == null || items.isEmpty()
              ? (DirectDebitState) DirectDebitState.Empty.INSTANCE
              : (DirectDebitState) new DirectDebitState.Content(items);
          break;
        }
      case LOADING:
        state = DirectDebitState.Loading.INSTANCE;
        break;
      case ERROR:
        // Only the message survives; any data that came with the error is dropped.
        state = new DirectDebitState.Error(resource.getMessage());
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return state;
  }

  /**
   * Items are compared with areEqual, so a null cid removes only agreements whose cid is null, and
   * every matching duplicate is removed: cids [a, b, a] with cid a leave [b].
   */
  public static final OtherBanksAgreements filterOutAgreement(Resource resource, final String cid) {
    Intrinsics.checkNotNullParameter(resource, "<this>");

    Status status = resource.getStatus();
    OtherBanksAgreements state;
    switch (status) {
      case PARTIAL_SUCCESS:
      case SUCCESS:
        {
          List items = (List) resource.getData();
          if (items == null || items.isEmpty()) {
            state = OtherBanksAgreements.Empty.INSTANCE;
            break;
          }
          // Keep every agreement except the one with the given id.
          ArrayList remaining = new ArrayList<>();
          for (Object item : items) {
            // Each item must be a DirectDebitOtherBanksAgreementDto, or this cast throws.
            if (!Intrinsics.areEqual(((DirectDebitOtherBanksAgreementDto) item).getCid(), cid)) {
              remaining.add(item);
            }
          }
          // If every item matched, the result is Loaded with an empty list, not Empty.
          state = new OtherBanksAgreements.Loaded(remaining);
          break;
        }
      case LOADING:
        state = OtherBanksAgreements.Loading.INSTANCE;
        break;
      case ERROR:
        state = new OtherBanksAgreements.Error(resource.getMessage());
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return state;
  }

  public static final ProposalState toOverviewItems(Resource resource) {
    Intrinsics.checkNotNullParameter(resource, "<this>");

    Status status = resource.getStatus();
    ProposalState state;
    switch (status) {
      case PARTIAL_SUCCESS:
      case SUCCESS:
        {
          List items = (List) resource.getData();
          // There is no empty variant here: missing or empty data shows as Content with an empty
          // list.
          if (items == null || items.isEmpty()) {
            List emptyItems = kotlin.collections.CollectionsKt.emptyList();
            state = new ProposalState.Content(emptyItems);
            break;
          }
          Object data = resource.getData();
          Intrinsics.checkNotNull(data);
          state = new ProposalState.Content((List) data);
          break;
        }
      case LOADING:
        {
          // Loading looks the same as empty content, so callers cannot tell the two apart from
          // this state.
          List emptyItems = kotlin.collections.CollectionsKt.emptyList();
          state = new ProposalState.Content(emptyItems);
          break;
        }
      case ERROR:
        state = new ProposalState.Error(resource.getMessage());
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return state;
  }
}
