// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public abstract class b2_2 implements Future<Object> {
}
