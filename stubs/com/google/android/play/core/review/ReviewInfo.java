// Stand-in for Play Core's review flow (the store, not served here): a granted review request.
package com.google.android.play.core.review;

public class ReviewInfo {
}
