/*
 * Supplies the source side of a drag-and-drop transfer. onDragAndDropTransfer passes it as the
 * first account mapper; when called with a PaymentAccountDto.Factory, it builds the DTO from the
 * dragged account.
 */
package accounts2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.dto.AccountWithBalance;
import no.mivarex.minbank.models.dto.PaymentAccountDto;

final class TransferSourceAccountMapper extends Lambda implements Function1 {
    final AccountWithBalance $fromAccount;

    TransferSourceAccountMapper(AccountWithBalance accountWithBalance) {
        super(1);
        this.$fromAccount = accountWithBalance;
    }

    public final PaymentAccountDto createPaymentAccount(PaymentAccountDto.Factory factory) {
        return factory.fromAccountWithBalance(this.$fromAccount);
    }

    @Override
    public Object invoke(Object obj) {
        return createPaymentAccount((PaymentAccountDto.Factory) obj);
    }
}
