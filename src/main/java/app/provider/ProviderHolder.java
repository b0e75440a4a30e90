package app.provider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Single shared instance; the private constructor keeps every caller on INSTANCE.
 */
public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    private ProviderHolder() {
    }

    /**
     * Each accessor reads its own Dispatchers method, so account, holding and summary callers get
     * separately sourced dispatchers.
     */
    public final CoroutineDispatcher accountDispatcher() {
        return Dispatchers.getDefault();
    }

    public final CoroutineDispatcher holdingDispatcher() {
        return Dispatchers.getIO();
    }

    public final CoroutineDispatcher summaryDispatcher() {
        return Dispatchers.getMain();
    }
}
