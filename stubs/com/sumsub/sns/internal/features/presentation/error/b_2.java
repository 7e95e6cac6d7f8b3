// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.error;

import android.view.View;
import com.sumsub.sns.internal.core.analytics.Control;

public class b_2 {
    public Object clicked;

    public static void a(Control control, b_2 screen, View v) {
        screen.clicked = control;
    }
}
