/*
 * The mode picks one of three jobs that share the owning VideoPlayerState's view, Handler and
 * event sink: polling for playback start, periodic progress reports, or a timeout error. Each job
 * reports a "videoEvent" map.
 */
package app.mirevel;

import java.util.HashMap;

import app.lambdas.ClickHandlerMemo;

public final class VideoEventRunnable implements Runnable {

  public final int mode; // 1=首帧检测 2=进度上报 其它=超时错误
  public final VideoPlayerState player; //所属VideoPlayerState实例，Runnable执行依赖其中的状态字段、Handler实例

  public VideoEventRunnable(VideoPlayerState videoPlayerState, int mode) {
    this.mode = mode;
    this.player = videoPlayerState;
  }

  @Override
  public final void run() {
    int currentMode = this.mode;
    VideoPlayerState state = this.player;
    switch (currentMode) {
      case 1: {
        // A nonzero position counts as started. Otherwise the check re-posts itself every 200 ms,
        // or it stops and marks startPending while buffering.
        if (state.videoView.getCurrentPosition() != 0) {
          if (!state.hasStarted) {
            state.hasStarted = true;
          }
          VideoEventSink eventSink = state.eventSink;
          int currentTime = state.currentTime;
          eventSink.getClass();
          HashMap startEvent = new HashMap();
          startEvent.put("videoEventName", "videoStart");
          startEvent.put("currentTime", currentTime);
          eventSink.sendEvent("videoEvent", startEvent);
          state.progressRunnable.run();  // 启动进度事件循环
          return;
        }
        if (!state.isBuffering) {
          state.handler.postDelayed(state.startCheckRunnable, 200L);
          return;
        }
        state.startPending = true;  // 缓冲中，标记待开始
        return;
      }
      case 2: {
        VideoEventSink eventSink = state.eventSink;
        // Only this mode tolerates a null sink: it skips the event but still re-posts every 500
        // ms. The other modes call getClass on the sink, which throws NullPointerException when
        // the sink is null.
        if (eventSink != null) {
          int position = state.videoView.getCurrentPosition();
          HashMap progressEvent = ClickHandlerMemo.newHashMap("videoEventName", "videoProgress");
          progressEvent.put("currentTime", position);
          eventSink.sendEvent("videoEvent", progressEvent);
        }
        state.handler.postDelayed(state.progressRunnable, 500L);
        return;
      }
      default: {
        VideoEventSink eventSink = state.eventSink;
        eventSink.getClass();
        HashMap errorEvent = new HashMap();
        errorEvent.put("videoEventName", "videoError");
        errorEvent.put("error", "MEDIA_ERROR_TIMED_OUT");
        eventSink.sendEvent("videoEvent", errorEvent);
        return;
      }
    }
  }
}
