// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.country.picker;

import android.view.View;
import com.sumsub.sns.internal.features.presentation.country.a_2;

public class d_2 {
    public Object clicked;

    public static void a(d_2 picker, a_2 country, View v) {
        picker.clicked = country;
    }
}
