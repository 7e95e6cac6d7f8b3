// Stand-in for the Sumsub identity-check SDK (not served here).
package com.sumsub.sns.internal.core.analytics;

public class Control {
}
