/*
 * Activity that shows the privacy_act layout with no title bar; its back image closes the screen
 * by finishing it.
 */
package com.torteren.updaterr.scan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torteren.updaterr.R;

/**
 * Shows what the app reads and sends.
 */
public class Privacy extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privacy_act);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
