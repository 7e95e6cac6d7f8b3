// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.videoident.presentation;

import android.view.View;

public class SNSVideoIdentFragment {
    public Object clicked;

    public static void F0(SNSViewState.StateWithVideo state, SNSVideoIdentFragment fragment, View v) {
        fragment.clicked = state;
    }
}
