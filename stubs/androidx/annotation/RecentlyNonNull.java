// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
