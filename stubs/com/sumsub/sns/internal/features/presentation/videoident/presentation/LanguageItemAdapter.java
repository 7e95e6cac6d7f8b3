// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.internal.features.presentation.videoident.presentation;

import android.view.View;

public class LanguageItemAdapter {
    public Object clicked;

    public static class LanguageItemViewHolder {
        public static void a(LanguageItemAdapter adapter, LanguageSelectionViewModel.ViewState.Language language, View v) {
            adapter.clicked = language;
        }
    }
}
