// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.verification;

import android.view.View;

public class a_2 {
    public Object clicked;

    public static void a(a_2 screen, SNSVerificationStepViewModel.e_2.c_2 step, View v) {
        screen.clicked = step;
    }
}
