/*
 * Click listener for FirstAct's start button that opens ActMain through the activity's
 * AppActivityHelper instead of calling startActivity itself.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.torteren.updaterr.ActMain;
import com.torteren.updaterr.FirstAct;

/**
 * The start button: opens the main menu.
 */
public class StartClickListener implements View.OnClickListener {
    public final FirstAct activity;

    public StartClickListener(FirstAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appHelper.launch(new Intent(activity, ActMain.class));
    }
}
