// Stand-in for the Play In-App Review grant, which is not served here.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
