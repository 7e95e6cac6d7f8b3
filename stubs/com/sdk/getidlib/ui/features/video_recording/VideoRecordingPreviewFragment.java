// Stand-in for the GetID identity-check SDK (not served here): each click body records the click.
package com.sdk.getidlib.ui.features.video_recording;

import android.view.View;
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract;

public class VideoRecordingPreviewFragment {
    public Object clicked;

    public static void F0(VideoRecordingPreviewFragment fragment, VideoRecordingPreviewContract.Presenter presenter, View v) {
        fragment.clicked = presenter;
    }
}
