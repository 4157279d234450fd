// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdRequest {
    public MediationAdRequest(Context context, String adUnit, Bundle serverParameters, Bundle extras, boolean testing, Location location, int childDirected, int underAge, String requestAgent, String contentUrl) {
    }
}
