// Stand-in for AndroidToggleSwitch (belka.us.androidtoggleswitch, not served): a row of labelled positions, one checked.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One label per position, left to right. The labels come from the standard android:entries
 * attribute (a string-array), e.g. android:entries="@array/unit_temp".
 */
public class ToggleSwitch extends LinearLayout {

    /** Called with the picked position and true when the user checks a position. */
    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private static final int CHECKED_BACKGROUND = 0xFF1E88E5;
    private static final int CHECKED_TEXT = 0xFFFFFFFF;
    private static final int UNCHECKED_BACKGROUND = 0xFFE0E0E0;
    private static final int UNCHECKED_TEXT = 0xFF424242;

    private int mCheckedPosition;
    private OnToggleSwitchChangeListener mListener;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] labels = a.getTextArray(0);
        a.recycle();
        if (labels != null) {
            for (CharSequence label : labels) {
                addLabel(label);
            }
        }
        updateLabels();
    }

    private void addLabel(CharSequence text) {
        final int position = getChildCount();
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        label.setOnClickListener(v -> {
            if (position != mCheckedPosition) {
                setCheckedTogglePosition(position);
                if (mListener != null) {
                    mListener.onToggleSwitchChangeListener(position, true);
                }
            }
        });
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Checks the given position without calling the listener. */
    public void setCheckedTogglePosition(int position) {
        mCheckedPosition = position;
        updateLabels();
    }

    public int getCheckedTogglePosition() {
        return mCheckedPosition;
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        mListener = listener;
    }

    private void updateLabels() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean checked = i == mCheckedPosition;
            label.setSelected(checked);
            label.setBackgroundColor(checked ? CHECKED_BACKGROUND : UNCHECKED_BACKGROUND);
            label.setTextColor(checked ? CHECKED_TEXT : UNCHECKED_TEXT);
        }
    }
}
