// Stand-in for Play Core's in-app review: the real flow waits for the Play Store app, which is not
// here, and never completes. This one asks nothing of a store: the request completes with a
// ReviewInfo and the launch shows nothing (the Play Store's dialog is not rebuilt) and completes.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
