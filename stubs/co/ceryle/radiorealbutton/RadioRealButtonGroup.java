// Stand-in for co.ceryle.radiorealbutton.RadioRealButtonGroup (RadioRealButton, not served): a
// row of RadioRealButtons of which one is checked; a click checks the button and tells the
// listener its position.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Keeps only click-to-check and the position listener; unlike the library, this stub reads no XML
 * attributes and has no selector or animation.
 */
public class RadioRealButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(RadioRealButton button, int currentPosition, int lastPosition);
    }

    private OnPositionChangedListener onPositionChangedListener;
    private int position = -1;

    public RadioRealButtonGroup(Context context) {
        this(context, null);
    }

    public RadioRealButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioRealButton) {
            RadioRealButton button = (RadioRealButton) child;
            if (button.isChecked()) {
                position = indexOfChild(button);
            }
            button.setOnClickListener(v -> setPosition(indexOfChild(v)));
        }
    }

    private void setPosition(int newPosition) {
        int lastPosition = position;
        position = newPosition;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioRealButton) {
                ((RadioRealButton) child).setChecked(i == newPosition);
            }
        }
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged((RadioRealButton) getChildAt(newPosition), newPosition, lastPosition);
        }
    }
}
