// Stand-in for the Sumsub identity-check SDK (not served here).
package com.sumsub.sns.internal.features.presentation.geo;

public class SNSGeoViewState {
    public static class ButtonSpec {
    }
}
