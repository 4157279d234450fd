/*
 * Contract for a mediation loader: onSuccess takes a loaded ad and returns a non-null callback
 * object, and setAdCallback supplies a MediationAdCallback.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import adsapi.MediationAdCallback;

@ParametersAreNonnullByDefault
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {

    @RecentlyNonNull MediationAdCallbackT onSuccess(@RecentlyNonNull MediationAdT mediationAdT);
    void setAdCallback(@RecentlyNonNull MediationAdCallback mediationAdCallback);
}
