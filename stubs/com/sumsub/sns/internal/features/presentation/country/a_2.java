// Stand-in for the Sumsub identity-check SDK (not served here).
package com.sumsub.sns.internal.features.presentation.country;

public class a_2 {
}
