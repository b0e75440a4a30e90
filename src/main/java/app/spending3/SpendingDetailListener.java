/*
 * Single callback that receives a spending meta category detail fragment through attach.
 */
package app.spending3;

import no.mivarex.minbank.features.spending.maincategories.SpendingMetaCategoryDetailFragment;

public interface SpendingDetailListener {

    void attach(SpendingMetaCategoryDetailFragment definee);

}
