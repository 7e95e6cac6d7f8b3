// Stand-in for the Sumsub identity-check SDK (not served here).
package com.sumsub.sns.internal.features.presentation.verification;

public class SNSVerificationStepViewModel {
    public static class e_2 {
        public static class c_2 {
        }
    }
}
