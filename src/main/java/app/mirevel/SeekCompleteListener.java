/*
 * When MediaPlayer reports that a seek has finished, this listener forwards the width, height and
 * position given at construction as a seek event. It first removes the owner's seek-timeout
 * callback from its Handler, so that callback does not run after the seek has completed.
 */
package app.mirevel;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

  public final VideoPlayerState player; //所属VideoPlayerState，用于访问Handler、事件通道等
  public final int seekPosition;
  public final int videoHeight;
  public final int videoWidth;

  public SeekCompleteListener(
      VideoPlayerState videoPlayerState, int width, int height, int position) {
    this.player = videoPlayerState;
    this.videoWidth = width;
    this.videoHeight = height;
    this.seekPosition = position;
  }

  @Override  // seek完成后移除超时回调，再发送seek事件
  public final void onSeekComplete(MediaPlayer mediaPlayer) {
    VideoPlayerState state = this.player;
    state.handler.removeCallbacks(state.seekTimeoutRunnable);
    state.eventSink.sendSeekEvent(this.videoWidth, this.videoHeight, this.seekPosition);
  }
}
