/*
 * Separates user-made spinner selections from others: a touch-down arms a flag, and the next
 * onItemSelected forwards its position to onUserSelected and then disarms the flag. Selections
 * with no preceding touch, such as the initial or code-driven ones, are not forwarded.
 */
package app.currency4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public abstract class SpinnerTouchSelectListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
    private boolean awaitingUserSelection;

    public abstract void onUserSelected(int position);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event != null) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP && view != null) {
                    view.performClick();
                }
            } else {
                // A touch-down marks the next selection as made by the user
                this.awaitingUserSelection = true;
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.awaitingUserSelection) {
            onUserSelected(position);
            this.awaitingUserSelection = false;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
