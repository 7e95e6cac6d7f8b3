// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.geo;

import android.view.View;

public class b_2 {
    public Object clicked;

    public static void a(SNSGeoViewState.ButtonSpec button, b_2 screen, View v) {
        screen.clicked = button;
    }
}
