// Stand-in for Play Core's in-app review (see ReviewManagerFactory): what a review flow is launched with.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
