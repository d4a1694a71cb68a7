// Stand-in for FancyButtons' FancyButton (mehdi.sakout.fancybuttons): a clickable text button
// with an optional icon left of the text; a layout's android:background and text attributes apply,
// otherwise it is a rounded blue button with white text. A disabled button is drawn faded.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FancyButton extends TextView {

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFF3F88F7);
            background.setCornerRadius(4 * density);
            setBackground(background);
            setTextColor(Color.WHITE);
        }
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
        }
        setCompoundDrawablePadding((int) (8 * density));
    }

    public void setIconResource(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
