/*
 * Plays one video, from a local file or a URL, on the VideoView's surface through a
 * VideoPlayerManager, with a play/pause button, a seek bar, elapsed and total time labels and an
 * orientation toggle. installViews wires the views and listeners, creates the manager in
 * initListener, then schedules setupPlayback on an RxJava io worker. The manager's prepare
 * callback hops to the main thread to hide the progress view, size the video and start playback.
 * While playing, a Handler polls the position once a second to refresh the labels and seek bar.
 * The flags isPausing, isPlayerPrepared and isStopped are shared by the click handlers, the
 * Handler and the lifecycle callbacks. Releasing the manager sets it to null, which the click
 * handlers, surface callbacks and Handler check for.
 */
package com.gallarix.zhuju.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.zhujubase.arouter.RouterMine;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.utils.VideoPlayerManager;

import java.io.File;
import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = RouterMine.ACTIVITY_VIDEO_PLAY)
public class VideoPlayActivity extends BaseActivity implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    /**
     * Captured once in installViews and read only by the landscape sizing.
     */
    private Display currDisplay;
    /**
     * Target size of the video view in pixels, recomputed from the video's own size by
     * initPortrait and initLanScape.
     */
    private int vWidth, vHeight;
    private int screenWidth, screenHeight;
    private ImageView changeLayout;
    private SeekBar seekBar;
    private VideoPlayerManager playerManager;
    /**
     * True while playback is not running. Starting as true makes the first click, from prepare or
     * from the user, start playback rather than pause it.
     */
    private boolean isPausing = true;
    /**
     * Set by the prepare callback and by each start click. While it is false, the layout methods
     * return early and the progress Handler stops polling.
     */
    private boolean isPlayerPrepared = false;
    /**
     * True between onStop and onStart, so a prepare that arrives in the background does not start
     * playback.
     */
    private boolean isStopped = false;
    /**
     * The last seek bar position the user dragged to, in milliseconds like the bar's max;
     * onStopTrackingTouch applies it.
     */
    private int progress;
    private TextView totalTime, currentTime;
    private Activity mActivity;
    private ImageView mExitBtn;

    String mFileUrlPath;   // 视频链接
    String mFilePath;      // 视频本地路径
    String status;         // 状态
    private ImageView playVideo;
    private VideoView videoView;

    /**
     * Message ids handled by mHandler.
     */
    private static final int UPDATE_PROGRESS = 4;
    private static final int FINISH = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void installViews() {
        setFullScreen(true);
        currDisplay = getWindowManager().getDefaultDisplay();//获取屏幕当前分辨率
        mActivity = this;
        videoView = findViewById(R.id.videoView);
        mExitBtn = findViewById(R.id.video_play_exitBtn);
        playVideo = findViewById(R.id.play_iv);
        seekBar = findViewById(R.id.progress_bar);
        totalTime = findViewById(R.id.end_tv);
        currentTime = findViewById(R.id.start_tv);
        changeLayout = findViewById(R.id.change_layout);
        // Surface lifecycle events attach and detach the player's display through surfaceCreated
        // and surfaceDestroyed.
        videoView.getHolder().addCallback(this);
        seekBar.setOnSeekBarChangeListener(this);
        // initListener must run before initPlayer because it creates playerManager; the scheduled
        // setup tasks skip their work if it is null.
        initListener();
        initPlayer();
        // The progress view stays up until the player's prepare callback calls closeProgress.
        showMProgress();
    }

    private void initPlayer() {
        //status: 1 本地视频  2 网络视频
        if ("1".equals(status)) {
            // Local playback requires the path to exist; otherwise the user sees a toast and the
            // activity closes.
            if (mFilePath != null && new File(mFilePath).exists()) {
                // setupPlayback runs on an io worker, off the main thread, and the manager reports
                // readiness through prepare.
                Schedulers.io().createWorker().schedule(() -> {
                    if (playerManager != null) {
                        playerManager.setupPlayback(mFilePath);
                    }
                });
            } else {
                ToastUtil.showMessage("Video is corrupted!");
                finish();
            }
        } else if ("2".equals(status)) {
            Schedulers.io().createWorker().schedule(() -> {
                if (mFileUrlPath != null && playerManager != null) {
                    playerManager.setupPlayback(mFileUrlPath);
                }
            });
        }
    }

    private void initListener() {
        // Tapping the shadow overlay toggles playback the same way playVideo does, except that it
        // does not make videoView visible.
        findViewById(R.id.view_shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPausing) {
                    if (playerManager != null) {
                        playerManager.startPlaying();
                    }
                    isPausing = false;
                    isPlayerPrepared = true;
                    playVideo.setImageResource(R.mipmap.community_video_play);
                    // Starts the progress loop; each UPDATE_PROGRESS re-posts itself while the
                    // player is playing.
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                } else {
                    isPausing = true;
                    if (playerManager != null) {
                        playerManager.pausePlaying();
                    }
                    playVideo.setImageResource(R.mipmap.community_video_off);
                }
            }
        });
        // Exit first pauses through playVideo so the flags and icon reset, then stops and releases
        // the manager before finishing.
        mExitBtn.setOnClickListener(view -> {
            if (!isPausing) {
                playVideo.performClick();
            }
            releasePlayerManager();
            finish();
        });
        playVideo.setOnClickListener(view -> {
            if (isPausing) {
                videoView.setVisibility(View.VISIBLE);
                if (playerManager != null) {
                    playerManager.startPlaying();
                }
                isPausing = false;
                isPlayerPrepared = true;
                playVideo.setImageResource(R.mipmap.community_video_play);
                mHandler.sendEmptyMessage(UPDATE_PROGRESS);
            } else {
                isPausing = true;
                if (playerManager != null) {
                    playerManager.pausePlaying();
                }
                playVideo.setImageResource(R.mipmap.community_video_off);
            }
        });
        changeLayout.setOnClickListener(view -> {
            // Only the requested orientation changes here; resizing is done in
            // onConfigurationChanged when the new configuration is delivered.
            if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                //切换为横屏
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                //切换为竖屏
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        playerManager = new VideoPlayerManager();
        playerManager.setPlayVideo(new VideoPlayerManager.IPlayVideo() {
            @Override
            public void prepare() {
                // The player reports from another thread, so view work is posted to the main
                // thread. isPausing starts true, so the click here starts playback on its own unless
                // the activity is stopped.
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    closeProgress();
                    isPlayerPrepared = true;
                    initPortrait();
                    // The bar's max is the duration in milliseconds, so its progress uses the same
                    // unit as getCurrentPosition and the seekTo target.
                    seekBar.setMax(playerManager.getDuration());
                    if (!isStopped) {
                        playVideo.performClick();
                    }
                });
            }

            @Override
            public void finish() {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    // On completion the bar is moved to its end, the duration.
                    seekBar.setProgress(playerManager.getDuration());
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the exit button, so playback is paused and the player released
            // before finishing.
            mExitBtn.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void releasePlayerManager() {
        if (playerManager != null) {
            playerManager.stopPlaying();
            playerManager.releasePlayer();
            // Nulling the field turns later null-checked uses into no-ops and keeps the release
            // from running twice.
            playerManager = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses a running video when the activity leaves the screen; performClick sets isPausing
        // back to true.
        isStopped = true;
        if (!isPausing) {
            playVideo.performClick();
        }
        // When finishing, the player is released and pending UPDATE_PROGRESS posts are removed, so
        // the Handler stops touching the views.
        if (isFinishing()) {
            if (isPausing) {
                if (playerManager != null) {
                    playerManager.releasePlayer();
                }
            } else {
                releasePlayerManager();
            }
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The display is attached only while the manager exists; a surface created after release
        // is ignored.
        if (playerManager != null) {
            playerManager.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (playerManager != null) {
            playerManager.setDisplay(null);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are recorded. The Handler's own setProgress calls report fromUser
        // as false, so they never overwrite the seek target.
        if (fromUser) {
            this.progress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            // The seek is applied only while playing, so a drag released while paused is dropped.
            // Exceptions from the media player are printed instead of propagating.
            if (playerManager != null && playerManager.getMediaPlyer() != null && playerManager.isPlaying()) {
                playerManager.getMediaPlyer().seekTo(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts milliseconds to zero-padded hours:minutes:seconds and drops the leftover
     * milliseconds. For example, 3725000 gives sec 3725, min 62 and hour 1, then min 2 and sec 5,
     * so "01:02:05". Hours above 99 print with more digits.
     */
    private String format(int time) {
        int sec = time / 1000;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        int min = sec / 60;
        int hour = min / 60;
        min = min % 60;
        sec = sec % 60;
        return decimalFormat.format(hour) + ":" + decimalFormat.format(min) + ":" + decimalFormat.format(sec);
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so these
     * messages run on the main thread with the views they update.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_PROGRESS) {
                if (playerManager == null) {
                    return;
                }
                // Polling continues only while prepared and actually playing, and the next update
                // is posted one second later.
                if (isPlayerPrepared && playerManager.isPlaying()) {
                    totalTime.setText(format(playerManager.getDuration()));
                    currentTime.setText(format(playerManager.getCurrentPosition()));

                    seekBar.setProgress(playerManager.getCurrentPosition());
                    //每1000毫秒更新一次
                    sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
                } else {
                    // Not playing while not paused means playback stopped on its own, so the
                    // labels show the full duration and the controls reset to paused.
                    if (!isPausing) {
                        //播放结束时，显示时长，开始按钮复位
                        totalTime.setText(format(playerManager  .getDuration()));
                        currentTime.setText(format(playerManager.getDuration()));
                        seekBar.setProgress(100);
                        isPausing = true;
                        if (playerManager != null) {
                            playerManager.pausePlaying();
                        }
                        playVideo.setImageResource(R.mipmap.community_video_off);
                    }
                }

            } else if (msg.what == FINISH) {
                VideoPlayActivity.this.finish();
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait uses the landscape sizing.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            initLanScape();
        } else {
            initPortrait();
        }
    }

    /**
     * 竖屏居中显示
     */

    private void initPortrait() {
        // Sizing needs the video's own dimensions, which are read only after prepare.
        if (playerManager == null || !isPlayerPrepared) {
            return;
        }
        vWidth = playerManager.getMediaPlyer().getVideoWidth();
        vHeight = playerManager.getMediaPlyer().getVideoHeight();
        screenWidth = getScreenWidth();
        screenHeight = getScreenHeight();
        // A video larger than the screen in both dimensions is shrunk by the larger ratio, keeping
        // its aspect. A 2000x3000 video on a 1000x2000 screen has ratios 2 and 1.5, so it becomes
        // 1000x1500.
        if (vWidth > screenWidth && vHeight > screenHeight) {
            // 如果视频分辨率大于屏幕分辩率，对视频进行缩小处理
            float wRatio = (float) vWidth / (float) screenWidth;
            float hRatio = (float) vHeight / (float) screenHeight;
            if (Math.abs(vWidth - screenWidth) <= 20) {
                vWidth = screenWidth = Math.max(vWidth, screenWidth);
            }
            if (Math.abs(vHeight - screenHeight) <= 20) {
                vHeight = screenHeight = Math.max(vHeight, screenHeight);
            }
            float ratio = Math.max(wRatio, hRatio);
            vWidth = (int) Math.ceil((float) vWidth / ratio);
            vHeight = (int) Math.ceil((float) vHeight / ratio);

        } else {
            // 如果视频分辨率小于屏幕分辩率，对视频进行拉伸处理
            if (vHeight > screenHeight || (long) vHeight * screenWidth > (long) screenHeight * vWidth) {
                // The long cross-multiplication checks, without division or int overflow, whether
                // the video is relatively taller than the screen; if so, height is fitted,
                // otherwise width. For 1920x1080 on a 1080x2160 screen, 1080*1080 is not above
                // 2160*1920, so width fills: ratio 0.5625 gives 1080 by ceil(607.5) = 608.
                float ratio = (float) screenHeight / (float) vHeight;
                vHeight = screenHeight;
                vWidth = (int) Math.ceil((float) vWidth * ratio);
            } else {
                float ratio = (float) screenWidth / (float) vWidth;
                vWidth = screenWidth;
                vHeight = (int) Math.ceil((float) vHeight * ratio);
            }

        }
        // The computed size is centred in the parent RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(vWidth, vHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * 横屏全屏显示
     */

    private void initLanScape() {
        if (playerManager == null || !isPlayerPrepared) {
            return;
        }
        vWidth = playerManager.getMediaPlyer().getVideoWidth();
        vHeight = playerManager.getMediaPlyer().getVideoHeight();
        // Screen size here comes from the Display captured in installViews, while portrait uses
        // fresh DisplayMetrics.
        screenWidth = currDisplay.getWidth();
        screenHeight = currDisplay.getHeight();
        if (vWidth > screenWidth && vHeight > screenHeight) {
            // 如果视频分辨率大于屏幕分辩率，对视频进行缩小处理
            float wRatio = (float) vWidth / (float) screenWidth;
            float hRatio = (float) vHeight / (float) screenHeight;
            if (Math.abs(vWidth - screenWidth) <= 20) {
                vWidth = screenWidth = Math.max(vWidth, screenWidth);
            }
            if (Math.abs(vHeight - screenHeight) <= 20) {
                vHeight = screenHeight = Math.max(vHeight, screenHeight);
            }
            float ratio = Math.max(wRatio, hRatio);
            vWidth = (int) Math.ceil((float) vWidth / ratio);
            vHeight = (int) Math.ceil((float) vHeight / ratio);

        } else {
            // 如果视频分辨率小于屏幕分辩率，对视频进行拉伸处理
            float ratio = screenHeight * 1.0f / vHeight;
            // Height always fills the screen and width scales with it. A 1280x720 video on a
            // 2160x1080 screen gets ratio 1.5 and becomes 1920x1080.
            vHeight = screenHeight;
            vWidth = (int) Math.ceil(vWidth * ratio);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(vWidth, vHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * 获取屏幕宽度
     */

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

}
