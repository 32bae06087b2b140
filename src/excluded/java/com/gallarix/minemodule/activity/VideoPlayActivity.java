/*
 * Plays a local file or a remote URL full-screen through VideoPlayerManager. It offers a
 * play/pause toggle, a seek bar, elapsed and total time, and a portrait/landscape switch.
 * startActivity puts a status extra that picks the source: "1" means a file path, "2" means a URL.
 * installViews wires the views, initListener creates the manager, and initPlayer then schedules
 * setupPlayback on an IO worker. The manager's prepare callback, rescheduled onto the main thread,
 * sizes the view and starts playback, after which mHandler refreshes progress once a second while
 * playing. isPausing records the toggle state, and isStopped blocks auto-start while the activity
 * is stopped.
 */
package com.gallarix.minemodule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.gallarix.minemodule.R;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.utils.VideoPlayerManager;

import java.io.File;
import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPlayActivity extends BaseActivity implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    /**
     * Message codes handled by mHandler.handleMessage.
     */
    private static final int UPDATE_PROGRESS = 4;
    private static final int FINISH = 0x5;


    private ImageView mExitBtn;
    private VideoView videoView;//视频播放器
    private SeekBar seekBar;
    private ImageView playVideo;
    private TextView totalTime, currentTime;


    private Activity mActivity;
    private Display currDisplay;//屏幕对象

    /**
     * Size in pixels given to videoView's layout params. initPortrait and initLanScape recompute
     * it from the video size and the screen size.
     */
    private int vWidth, vHeight;//vv的宽度和高度
    private int screenWidth, screenHeight;

    private ImageView changeLayout;
    private VideoPlayerManager playerManager;
    /**
     * Last position the user dragged to, in milliseconds because the seek bar's max is the
     * duration. It is applied in onStopTrackingTouch.
     */
    private int progress;


    /**
     * Starts true so that the first toggle click, whether from prepare or from the user, takes the
     * play branch.
     */
    private boolean isPausing = true;
    String status;
    String mFileUrlPath;
    String mFilePath;

    //播放器是否准备完毕
    private boolean isPlayerPrepared = false;
    /**
     * True between onStop and onStart. The prepare callback reads it to decide whether to start
     * playback by itself.
     */
    private boolean isStopped = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    /**
     * A status of "1" stores url under mFilePath and any other status stores it under
     * mFileUrlPath. These are the keys the ARouter injector reads into the fields.
     */
    public static void startActivity(Context context,String status,String url){
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("status",status);
        if ("1".equals(status)){
            intent.putExtra("mFilePath",url);
        }else {
            intent.putExtra("mFileUrlPath",url);
        }
        context.startActivity(intent);
    }
    @Override
    public void installViews() {
        setFullScreen(true);
        // Accepts only "1" or "2". finish() does not return from this method, so the rest of
        // installViews still runs for a rejected status.
        if (!"1".equals(status)&&!"2".equals(status)){
            ToastUtil.showMessage("Video is corrupted");
            finish();
        }
        currDisplay = getWindowManager().getDefaultDisplay();

        mActivity = this;
        //页面控件实例化
        videoView = findViewById(R.id.videoView);
        mExitBtn = findViewById(R.id.video_play_exitBtn);
        playVideo = findViewById(R.id.play_iv);
        seekBar = findViewById(R.id.progress_bar);
        totalTime = findViewById(R.id.end_tv);
        currentTime = findViewById(R.id.start_tv);
        changeLayout = findViewById(R.id.change_layout);

        // The surface callbacks hand the holder to the manager when the surface is created and
        // clear it when the surface is destroyed.
        videoView.getHolder().addCallback(this);//设置监听的Callback
        seekBar.setOnSeekBarChangeListener(this);//设置进度条控件的事件监听
        //点击事件设置
        initListener();

        // This must come after initListener, because initPlayer's worker uses the playerManager
        // created there and skips setup while it is null.
        initPlayer();

        // The progress indicator stays up until the prepare callback calls closeProgress.
        showMProgress();


    }

    private void initPlayer() {
        if ("1".equals(status)) {
            // A local file must exist before setup is scheduled. A null or missing path shows a
            // toast and closes the screen.
            if (mFilePath != null&&new File(mFilePath).exists()) {
                // setupPlayback runs on an RxJava IO worker thread. The lambda checks
                // playerManager again because releasePlayerManager may have set it to null before
                // the task runs.
                Schedulers.io().createWorker().schedule(() -> {
                    if (playerManager!=null){
                        playerManager.setupPlayback(mFilePath);
                    }
                });
            } else {
                ToastUtil.showMessage("Video is corrupted!");
                finish();
            }
        }else if ("2".equals(status)){
            Schedulers.io().createWorker().schedule(() -> {
                // Remote URLs get no existence check. With a null URL nothing is set up, so
                // prepare never fires and the progress indicator stays up.
                if (mFileUrlPath!=null&&playerManager!=null) {
                    playerManager.setupPlayback(mFileUrlPath);
                }
            });
        }
    }

    //UI监听初始化
    private void initListener() {

        // Exit pauses through the toggle if playback is running, then stops and releases the
        // manager before finishing.
        mExitBtn.setOnClickListener(view -> {
            if (!isPausing){
                playVideo.performClick();
            }
            releasePlayerManager();
            finish();
        });

        // 播放视频
        playVideo.setOnClickListener(view -> {

                // The play branch also sets isPlayerPrepared and starts the progress loop. The
                // pause branch sends nothing, because the loop stops by itself once isPlaying() is
                // false.
                if (isPausing) {
                    videoView.setVisibility(View.VISIBLE);
                    if (playerManager!=null){
                        playerManager.startPlaying();
                    }
                    isPausing=false;
                    isPlayerPrepared=true;
                    playVideo.setImageResource(R.mipmap.community_video_play);
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                } else {
                    isPausing=true;
                    if (playerManager!=null){
                        playerManager.pausePlaying();
                    }
                    playVideo.setImageResource(R.mipmap.community_video_off);
                }

        });


        changeLayout.setOnClickListener(view -> {
            // Any requested orientation other than portrait, including the unset default, switches
            // to portrait. Only a portrait request switches to landscape.
            if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        // Created here so that initPlayer and the surface callbacks find a non-null manager.
        playerManager = new VideoPlayerManager();
        playerManager.setPlayVideo(new VideoPlayerManager.IPlayVideo() {
            @Override
            public void prepare() {
                // Scheduled on the Android main thread because it touches views and then calls
                // performClick.
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    closeProgress();
                    isPlayerPrepared = true;
                    //监听 MediaPlayer 的 OnPreparedListener，回调函数里面才能获取到视频的宽高，初始化正确的视频比例
                    //视频宽高可以MediaPlayer获取
                    initPortrait();
                    // The seek bar range matches the duration, so seek bar values are positions in
                    // milliseconds.
                    seekBar.setMax(playerManager.getDuration());
                    // Starts playback on its own unless the activity is stopped. isPausing is still
                    // true here, so the click takes the play branch.
                    if (!isStopped) {
                        playVideo.performClick();
                    }
                });
            }

            @Override
            public void finish() {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                   // At end of playback the bar is filled and the toggle is reset to paused, so
                   // the next tap goes through startPlaying again.
                   seekBar.setProgress(playerManager.getDuration());
                   isPausing = true;
                   playVideo.setImageResource(R.mipmap.community_video_off);
                });
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the exit button so that it gets the same pause, release and finish
        // steps.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            mExitBtn.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Stops, releases and then sets the field to null. Every later use of playerManager in this
     * class checks for null and skips its work.
     */
    private void releasePlayerManager() {
        if (playerManager != null) {
            playerManager.stopPlaying();
            playerManager.releasePlayer();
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
        isStopped = true;
        // Leaving the screen pauses playback through the same toggle a tap would use.
        if (!isPausing){
            playVideo.performClick();
        }
        // The player is released only when the activity is finishing. A plain stop keeps it for
        // when the activity returns.
        if (isFinishing()) {
            //当处于暂停时，表示没有正确释放，切换Activity的时候需要调用下释放方法
            if (isPausing) {
                if (playerManager!=null){
                    playerManager.releasePlayer();
                }
            } else {
                releasePlayerManager();
            }
            // Drops any queued UPDATE_PROGRESS message so the loop does not touch views after the
            // screen closes.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (playerManager!=null){
            playerManager.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (playerManager!=null){
            playerManager.setDisplay(null);
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are recorded. The handler's own setProgress calls arrive with
        // fromUser false and are ignored.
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
            // The seek is applied only while playing, so a drag made while paused is not applied.
            // Exceptions from the player are printed and swallowed.
            if (playerManager!=null && playerManager.getMediaPlyer() != null && playerManager.isPlaying()) {
                playerManager.getMediaPlyer().seekTo(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Width in pixels of the default display from its current DisplayMetrics. The height helper
     * below works the same way.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    //将毫秒转化为时分秒
    private String format(int time) {
        // Milliseconds become hh:mm:ss. For example, 3725000 ms gives second 3725, minute 62 and
        // hour 1, then 2 minutes and 5 seconds remain, so the result is "01:02:05".
        int second = time / 1000;
        DecimalFormat format = new DecimalFormat("00");
        int minute = second / 60;
        int hour = minute / 60;
        minute %= 60;
        second %= 60;
        return format.format(hour) + ":" + format.format(minute) + ":" + format.format(second);
    }

    /**
     * The handler is bound to the looper of the thread that builds the activity. UPDATE_PROGRESS
     * refreshes the times and the bar, then reposts itself after 1000 ms, and it stops reposting
     * once the player is unprepared, not playing, or null.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == UPDATE_PROGRESS) {
                if (playerManager==null){
                    return;
                }
                if (isPlayerPrepared&&playerManager.isPlaying()) {
                    totalTime.setText(format(playerManager.getDuration()));
                    currentTime.setText(format(playerManager.getCurrentPosition()));
                    seekBar.setProgress(playerManager.getCurrentPosition());
                    sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
                }
            } else if (msg.what == FINISH) {
                finish();
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-portrait orientation uses the landscape sizing and portrait uses the portrait
        // sizing. Both return early until the player is prepared.
        super.onConfigurationChanged(newConfig);
        //当视频横屏时，执行可以全屏的初始化方法
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            initLanScape();
        } else {
            //当视频竖屏时，执行正常初始化方法
            initPortrait();
        }
    }

    /**
     * Fits the video inside the screen while keeping its aspect ratio. For example, a 1920x1080
     * video on a 1080x2340 screen takes the width branch and becomes 1080x608, since
     * 1080*1080/1920 = 607.5 rounded up.
     */
    private void initPortrait() {
        if (playerManager==null||!isPlayerPrepared) return;
        //初始化正确的视频比例
        vWidth = playerManager.getMediaPlyer().getVideoWidth();
        vHeight = playerManager.getMediaPlyer().getVideoHeight();

        this.screenWidth = this.getScreenWidth();
        this.screenHeight = this.getScreenHeight();
        //优先以宽度为基准，当宽度满屏可以显示完整视频后，就以满屏宽度显示，否者优先以高度为基准
        if (vWidth > this.screenWidth && vHeight > this.screenHeight) {
            float wRatio = (float) vWidth / (float) this.screenWidth;
            float hRatio = (float) vHeight / (float) this.screenHeight;
            //四舍五入误差
            if (Math.abs(vWidth - this.screenWidth) <= 20) {
                vWidth = this.screenWidth = Math.max(vWidth, this.screenWidth);
            }
            if (Math.abs(vHeight - this.screenHeight) <= 20) {
                vHeight = this.screenHeight = Math.max(vHeight, this.screenHeight);
            }

            float ratio = Math.max(wRatio, hRatio);
            vWidth = (int) Math.ceil((float) vWidth / ratio);
            vHeight = (int) Math.ceil((float) vHeight / ratio);
        } else {
            // Height is fitted when the video is taller than the screen or has a taller aspect
            // ratio, found by cross-multiplying. The cast to long keeps those products from
            // overflowing int.
            if (vHeight > this.screenHeight || (long) vHeight * this.screenWidth > (long) this.screenHeight * vWidth) {
                //优先以高度为基准,适配高度，压缩视频宽度
                vWidth = (int) Math.ceil((float) vWidth * ((float) this.screenHeight / (float) vHeight));
                vHeight = this.screenHeight;
            } else {
                vHeight = (int) Math.ceil((float) vHeight * ((float) this.screenWidth / (float) vWidth));
                vWidth = this.screenWidth;
            }
        }

        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(vWidth, vHeight);
        pm.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(pm);
    }

    /**
     * Landscape sizing uses currDisplay, captured in installViews. Unless the video exceeds the
     * screen in both dimensions, it always fits the height. For example, 1280x720 on a 1080 px
     * tall screen has ratio 1.5 and becomes 1920x1080.
     */
    private void initLanScape() {
        if (playerManager==null||!isPlayerPrepared) return;
        vWidth = playerManager.getMediaPlyer().getVideoWidth();
        vHeight = playerManager.getMediaPlyer().getVideoHeight();
        screenWidth = currDisplay.getWidth();
        screenHeight = currDisplay.getHeight();


        //根据视频的属性调整比例
        if (vWidth > screenWidth && vHeight > screenHeight) {
            //如果视频的宽和高比屏幕大
            //计算缩放比例
            float wRatio = (float) vWidth / (float) screenWidth;
            float hRatio = (float) vHeight / (float) screenHeight;
            if (Math.abs(vWidth - screenWidth) <= 20) {
                vWidth = screenWidth = Math.max(vWidth, screenWidth);
            }

            if (Math.abs(vHeight - screenHeight) <= 20) {
                vHeight = screenHeight = Math.max(vHeight, screenHeight);
            }
            //选择大的一个进行缩放
            float ratio = Math.max(wRatio, hRatio);
            vWidth = (int) Math.ceil((float) vWidth / ratio);
            vHeight = (int) Math.ceil((float) vHeight / ratio);
        } else {
            //视频的宽或者高比屏幕小，就以高为基准适配
            float ratio = (float) screenHeight * 1.0f / (float) vHeight;
            vHeight = screenHeight;
            vWidth = (int) Math.ceil((float) vWidth * ratio);
        }

        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(vWidth, vHeight);
        pm.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(pm);
    }


}
