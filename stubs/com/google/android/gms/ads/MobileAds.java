// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Reports at once that initialization is complete; there is nothing to set up. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This calls back synchronously, while the SDK calls back only after initializing.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
