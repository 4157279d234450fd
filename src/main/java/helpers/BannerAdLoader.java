package helpers;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into the given container when AdConfig holds an ad unit id; without one the
 * container stays empty.
 */
public class BannerAdLoader {
    public final Activity activity;
    public final RelativeLayout container;

    public BannerAdLoader(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        String unitId = AdConfig.adViewColumn1;
        // An empty id counts as no unit, just like null, and leaves the container untouched.
        if (unitId == null || unitId.isEmpty()) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        // The banner joins the container first, and loadAd then fills it once an ad arrives.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
