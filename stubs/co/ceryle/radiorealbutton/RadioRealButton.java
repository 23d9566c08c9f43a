// Stand-in for co.ceryle.radiorealbutton.RadioRealButton (RadioRealButton, not served): a button
// of a RadioRealButtonGroup holding an optional drawable and a text; checked buttons draw a bar
// under their content.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * In this stub a checked button draws its own bar in its text colour, while in the library the
 * group draws the selector.
 */
public class RadioRealButton extends LinearLayout {

    public enum DrawableGravity {
        LEFT, TOP
    }

    private final ImageView imageView;
    private final TextView textView;
    private final Paint checkedPaint = new Paint();
    private boolean checked;

    public RadioRealButton(Context context) {
        super(context);
        setWillNotDraw(false);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
        checkedPaint.setColor(color);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDrawable(int drawableRes) {
        // The image stays GONE from the constructor, so a drawable set here is never shown, unlike
        // in the library.
        imageView.setImageResource(drawableRes);
    }

    public void setDrawableTint(int color) {
        imageView.setColorFilter(color);
    }

    public void setDrawableGravity(DrawableGravity gravity) {
        setOrientation(gravity == DrawableGravity.TOP ? VERTICAL : HORIZONTAL);
    }

    public void setDrawableSizeByDp(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = (int) (width * density);
        lp.height = (int) (height * density);
        imageView.setLayoutParams(lp);
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (checked) {
            float barHeight = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(0, getHeight() - barHeight, getWidth(), getHeight(), checkedPaint);
        }
    }
}
