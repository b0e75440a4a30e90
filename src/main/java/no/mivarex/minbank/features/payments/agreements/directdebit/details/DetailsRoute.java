package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import navigation.ArgumentsProvider;

import routes.ArgumentsLookup;

public abstract class DetailsRoute implements ArgumentsProvider
{
    public static String getRoute()
    {
        String screenKey = DetailsScreenKey.getScreenKey();
        String s = (String)ArgumentsLookup.resolve(screenKey);
        return s;
    }
}
