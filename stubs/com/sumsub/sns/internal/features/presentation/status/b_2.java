// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.status;

import android.view.View;

public class b_2 {
    public Object clicked;

    public static void a(b_2 screen, f_2 item, View v) {
        screen.clicked = item;
    }

    public static void a(b_2 screen, f_2.f_3 item, View v) {
        screen.clicked = item;
    }
}
