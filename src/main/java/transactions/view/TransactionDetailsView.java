/*
 * Declares what a transaction details screen must provide: loading indicators, the separate header
 * pieces, detail rows with a status, a state flow for tag bottom-sheet events, and retry.
 */
package transactions.view;

import java.util.List;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.TransactionStatus;

import app.transactiondetails.tags.TagBottomSheetEvent;
import kotlinx.coroutines.flow.StateFlow;
import no.mivarex.minbank.models.dto.TransactionTagDto;

public interface TransactionDetailsView {
    void showLoading();
    void hideLoading();
    StateFlow<TagBottomSheetEvent> getContentState();
    void showItems(List<TransactionTagDto> items);
    void onRetry();
    void showDetails(String title, List<TransactionTagDto> detailItems, TransactionStatus status);
    void showTitle(String title);
    void showAmount(String amount);
    void showDate(String date);
    void showMessage(String message);
    /**
     * A suspend-style signature: the Continuation resumes with the result, and the returned Object
     * may be the coroutine suspension marker.
     */
    Object loadDetails(Continuation continuation);
}
