// Stand-in for the Sumsub identity-check SDK (not served here): each click body records the item clicked.
package com.sumsub.sns.core.widget.applicantData;

import android.view.View;

public class SNSApplicantDataFileFieldView {
    public Object clicked;

    public static class Attachment {
    }

    public static void h(SNSApplicantDataFileFieldView view, Attachment attachment, View v) {
        view.clicked = attachment;
    }
}
