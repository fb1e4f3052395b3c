/*
 * Stand-in for Google's ad banner (the ads library is not served here). It is a plain view that
 * shows whatever background its layout gives it; no ad is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, while Google's AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
