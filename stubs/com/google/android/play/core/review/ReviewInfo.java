// Stand-in for Play In-App Review ReviewInfo: an empty token for launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
