/*
 * A MediationAdRequest that also keeps a MediationAdListener in a final field set once at
 * construction.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import adsapi.MediationAdListener;

@ParametersAreNonnullByDefault
public class MediationAdRequestWithListener extends MediationAdRequest {
    public final MediationAdListener listener;

    /**
     * str2 fills the slot that MediationAdRequestWithExtras fills with requestAgent, and sdk fills
     * the final slot it fills with contentUrl; the listener is not sent to the superclass.
     */
    public MediationAdRequestWithListener(@RecentlyNonNull Context context, @RecentlyNonNull String str, @RecentlyNonNull Bundle bundle, @RecentlyNonNull Bundle bundle2, boolean z, Location location, int i, int i2, @RecentlyNonNull String str2, MediationAdListener mediationAdListener, @RecentlyNonNull String sdk) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, sdk);
        this.listener = mediationAdListener;
    }
}
