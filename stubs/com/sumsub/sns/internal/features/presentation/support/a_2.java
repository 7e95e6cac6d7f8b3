// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.support;

import android.view.View;

public class a_2 {
    public Object clicked;

    public static void a(b_2.a_2 item, a_2 screen, View v) {
        screen.clicked = item;
    }
}
