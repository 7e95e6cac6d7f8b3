// Stand-in for the Sumsub identity-check SDK (not served here).
package com.sumsub.sns.internal.features.presentation.videoident.presentation;

public class SNSViewState {
    public static class StateWithVideo {
    }
}
