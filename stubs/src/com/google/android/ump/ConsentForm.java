// Stand-in for Google User Messaging Platform (its API classes are not served here): no ad is ever served here.
// No consent form is ever available here, so no instance exists.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
