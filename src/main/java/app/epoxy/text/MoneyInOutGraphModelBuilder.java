/*
 * Chainable setter contract for the money in/out graph model: id, listener and the two BigDecimal
 * amounts, each returning the builder.
 */
package app.epoxy.text;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

public interface MoneyInOutGraphModelBuilder {
    MoneyInOutGraphModelBuilder id(CharSequence charSequence);

    MoneyInOutGraphModelBuilder listener(Function1 listener);

    MoneyInOutGraphModelBuilder moneyIn(BigDecimal bigDecimal);

    MoneyInOutGraphModelBuilder moneyOut(BigDecimal bigDecimal);
}
