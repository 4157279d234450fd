/*
 * A MediationAdRequest whose constructor hands its first ten arguments, in order, straight to the
 * superclass constructor; it adds no fields or methods.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import adsinternal.MediationExtras;

@ParametersAreNonnullByDefault
public class MediationAdRequestWithExtras extends MediationAdRequest {

    public MediationAdRequestWithExtras(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String requestAgent, String contentUrl, MediationExtras mediationExtras) {
        super(context, str, bundle, bundle2, z, location, i, i2, requestAgent, contentUrl);
    }
}
