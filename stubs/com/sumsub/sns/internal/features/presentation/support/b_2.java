// Stand-in for the Sumsub identity-check SDK (not served here).
package com.sumsub.sns.internal.features.presentation.support;

public class b_2 {
    public static class a_2 {
    }
}
