package b4;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * The platform's progress dialog, with rounded corners of shapeCornerRadius dp; its bar sweeps
 * from empty to full every 2 s divided by animationSpeed, for as long as it shows.
 */
public class LoadingDialog extends ProgressDialog {
    public int shapeCornerRadius;
    public int animationSpeed = 1;
    public ObjectAnimator sweep;

    public LoadingDialog(Context context) {
        super(context);
        // Null formats hide the count and percentage, which would otherwise change along with the
        // sweep.
        setProgressNumberFormat(null);
        setProgressPercentFormat(null);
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
        // This converts dp to pixels: 8 dp at density 2.0 gives 16 px.
        background.setCornerRadius(shapeCornerRadius * getContext().getResources().getDisplayMetrics().density);
        getWindow().setBackgroundDrawable(background);
        super.show();
        // Animates the dialog's progress property through setProgress.
        sweep = ObjectAnimator.ofInt(this, "progress", 0, getMax());
        // animationSpeed must be positive: 2 gives a 1000 ms sweep.
        sweep.setDuration(2000L / animationSpeed);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.start();
    }

    @Override
    public void dismiss() {
        // Stops the endless repeat before the window goes away.
        sweep.cancel();
        super.dismiss();
    }
}
