package vh;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Combines StateFlow with y_2 and adds value access.
 */
public interface z extends StateFlow, y_2 {

    public void setValue(Object obj);


    /**
     * Two-argument operation declared by z itself, beside setValue.
     */
    public boolean e(Object obj, Object obj2);

    @Override
    Object getValue();
}
