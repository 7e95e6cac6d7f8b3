// Stand-in for the Sumsub identity-check SDK (not served here).
package com.sumsub.sns.internal.features.presentation.status;

public class f_2 {
    public static class f_3 {
    }
}
