/*
 * Binds one TransactionItemModel the way an Epoxy list binds it. The model builds its view for a
 * parent, an EpoxyViewHolder wraps that view and binds the model, and the bound holder then
 * exposes the row's views. The transaction is booked and has a click callback, and the chevron
 * must end up visible.
 */
package app.listitems;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyViewHolder;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;

import kotlin.Unit;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.R;
import no.mivarex.minbank.models.aws.AccountTransactionProviderDetails;
import no.mivarex.minbank.models.aws.TransactionDisplayType;
import no.mivarex.minbank.models.aws.TransactionStatus;
import no.mivarex.minbank.models.dto.AccountTransactionDto;
import no.mivarex.minbank.models.dto.TransactionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row of the account's transaction list, bound as the list binds it. */
@RunWith(RobolectricTestRunner.class)
public class TransactionItemModelTest {
    @Test
    public void aBookedRowThatOpensOnTapShowsTheChevron() {
        // A booked debit-card transaction of NOK -129.90; the trailing null arguments leave the
        // optional fields empty.
        AccountTransactionDto transaction = new AccountTransactionDto("12345678903", null,
                new MoneyDto("NOK", new BigDecimal("-129.90")), LocalDate.of(2024, 3, 7), "Grocery store",
                TransactionDisplayType.DEBIT_CARD, TransactionStatus.BOOKED,
                new AccountTransactionProviderDetails("provider", "type"), "t1", null, null, null);
        TransactionItemModel model = new TransactionItemModel()
                .transaction(new TransactionItem(transaction))
                .onTransactionClick(dto -> Unit.INSTANCE);
        model.id(1);

        // The app's theme, as its activities have it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Eufemia);
        // The view is built for this parent and then added to it, so it has a parent as a list row
        // has.
        FrameLayout list = new FrameLayout(context);
        View item = model.buildView(list);
        list.addView(item);
        EpoxyViewHolder holder = new EpoxyViewHolder(list, item, false);
        // A null previous model and an empty payload list ask for a full first bind rather than a
        // partial update.
        holder.bind(model, null, Collections.emptyList(), 0);

        // getHolder gives the holder the model created, cast to the base model's row holder to
        // reach the chevron view.
        TransactionItemBaseModel.TransactionItemHolder row = (TransactionItemBaseModel.TransactionItemHolder) holder.getHolder();
        assertEquals(View.VISIBLE, row.getIvChevron().getVisibility());
    }
}
