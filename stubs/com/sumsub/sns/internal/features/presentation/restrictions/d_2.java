// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.restrictions;

import android.view.View;

public class d_2 {
    public Object clicked;

    public static void a(d_2 screen, e_2.a_2 item, View v) {
        screen.clicked = item;
    }
}
