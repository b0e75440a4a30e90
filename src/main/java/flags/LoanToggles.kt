package flags

import app.core.ConfigConstant

/*
 * The loan details' refinance promo card (offer and the loans page). Off until the remote config
 * turns it on.
 */
object LoanRefinancePromoFlag : ConfigConstant<Boolean>(Boolean::class.java, "loan_refinance_promo", false)
