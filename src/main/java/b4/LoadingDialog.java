package b4;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * The platform's progress dialog, with rounded corners of shapeCornerRadius dp.
 */
public class LoadingDialog extends ProgressDialog {
    public int shapeCornerRadius;
    public int animationSpeed = 1;

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }

    /** One of ProgressDialog's STYLE_ values. */
    public void setStyle(int style) {
        setProgressStyle(style);
    }

    public void setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
    }

    @Override
    public void show() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(shapeCornerRadius * getContext().getResources().getDisplayMetrics().density);
        getWindow().setBackgroundDrawable(background);
        super.show();
    }
}
