// Stand-in for the GetID identity-check SDK (not served here).
package com.sdk.getidlib.presentation.features.video_recording;

public interface VideoRecordingPreviewContract {
    interface Presenter {
    }
}
