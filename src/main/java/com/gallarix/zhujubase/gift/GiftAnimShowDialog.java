/*
 * Dialog that plays one gift animation over the screen, chosen by the "pathType" argument, and
 * closes itself when the animation ends or fails. bindView reads the arguments. Type 1 adds an
 * SVGA view, type 2 an image view driven by GiftUtils, and type 3 plays a VAP file from the local
 * gift folder, downloading it first if it is not there. Any other type dismisses the dialog at
 * once. An optional sound file plays alongside through a MediaPlayer that onDestroy releases.
 * Finish and error paths go through dismissDialog, which stops sound and VAP playback before
 * dismissing with state loss allowed.
 */
package com.gallarix.zhujubase.gift;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.download.DownLoadManager;
import com.gallarix.zhujubase.download.IDownLoadListener;
import com.gallarix.zhujubase.utils.GiftUtils;
import com.gallarix.zhujubase.utils.SvgaUtils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class GiftAnimShowDialog extends BaseDialog {
    /**
     * Created with the dialog, so onDestroy always has a player to release. dismissDialog also
     * stops and releases it if it is still playing.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private AnimView vapAnim;
    /**
     * Folder for cached VAP files: the internal files path plus "/doki/gift".
     */
    private String giftDir;
    private FrameLayout flowersLayout;
    /**
     * Optional SVGA config. When it is non-empty, the SVGA file is parsed in this class and
     * SvgaUtils.requestDynamicItem builds dynamic content from the config.
     */
    private String svgaConfig;

    public GiftAnimShowDialog() {
        giftDir = PathUtils.getInternalAppFilesPath()+File.separator+"doki"+File.separator+"gift";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_anim_send_gift;
    }

    @Override
    public int getGravity() {
        return Gravity.START;
    }

    /**
     * Set in bindView from "pathUrl". showGifAnim and the SVGA path without a config read this
     * field, not a parameter.
     */
    private String giftUrl;

    @Override
    public void bindView(View v) {
        int fileType = 0;
        String sound_path = "";
        try {
            // If there are no arguments, getArguments() returns null and the first getString
            // throws, so the dialog closes before any view is touched.
            Bundle arguments = getArguments();
            giftUrl = arguments.getString("pathUrl");
            // A missing "pathType" gives 0, which falls into the dismiss branch below.
            fileType = arguments.getInt("pathType", 0);
            sound_path = arguments.getString("sound_file");
            svgaConfig = arguments.getString("svgaConfig");//svga可变配置
        } catch (Exception e) {
            dismissDialog();
            return;
        }
        flowersLayout = v.findViewById(R.id.rlt_animation_layout);
        vapAnim = v.findViewById(R.id.room_anim_vap);
        if (fileType == 1) {//svga
            flowersLayout.setVisibility(View.VISIBLE);
            flowersLayout.addView(initSpecialAnimView(giftUrl));
        } else if (fileType == 2) {//gif
            flowersLayout.setVisibility(View.VISIBLE);
            showGifAnim();
        } else if (fileType == 3) {//vap
            vapAnim.setVisibility(View.VISIBLE);
            showVap(giftUrl, "");
        } else {
            dismissDialog();
            return;
        }
        // Sound starts only once asynchronous preparation finishes. A bad data source throws
        // IOException, which is only logged, and the animation keeps playing without sound.
        try {
            if (!TextUtils.isEmpty(sound_path)) {
                mediaPlayer.setDataSource(sound_path);
                mediaPlayer.prepareAsync();
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache file name is the URL's last "/" segment including the slash, so ".../x/a.mp4" maps
     * to giftDir + "/a.mp4". A cached file plays at once. Otherwise DownLoadManager fetches it,
     * plays it from the returned path, or dismisses the dialog if the download fails.
     */
    private void showVap(String finalUrl, String voiceUrl) {
        int fileIndex = finalUrl.lastIndexOf("/");
        String vapPath = giftDir + finalUrl.substring(fileIndex);
        File fileVap = new File(vapPath);
        if (FileUtils.isFileExists(fileVap)) { //文件存在，直接播放
            startPlayLocalFile(fileVap, voiceUrl);
        } else { //下载文件，并播放
            DownLoadManager.Companion.getInstance().downLoadFile(4, finalUrl, null, new IDownLoadListener() {
                @Override
                public void onSuccess(String filePath) {
                    File filePid = new File(filePath);
                   startPlayLocalFile(filePid,voiceUrl);
                }

                @Override
                public void onFailed(String error) {
                    dismissAllowingStateLoss();
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fullscreen window with a transparent background. The dim flag is set with dimAmount 0,
        // so nothing behind is darkened. The window fills the width, wraps its height and aligns
        // to the start.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.gravity = Gravity.START;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    private void showGifAnim() {
        // Does nothing if the host activity is already finishing or destroyed.
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        ImageView imageView = new ImageView(getActivity());
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        // Width is the screen width minus 40dp, and height keeps a 750:1300 ratio. For example, a
        // 1080 px screen at density 3 gives 960 wide and 960 / 750 × 1300 = 1664 tall.
        params1.width = DisplayUtils.getDisplayPxWidth() - DisplayUtils.dp2px(40);
        params1.height = (int) (params1.width / 750f * 1300);
        GiftUtils.showGiftAnimation(giftUrl, mActivity, imageView, new GiftUtils.OnGiftStatus() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                dismissDialog();
            }
        });
        flowersLayout.addView(imageView, params1);

    }

    /**
     * Screen-sized SVGA view that plays one loop, clears after it stops, and dismisses the dialog
     * when it finishes. Without svgaConfig it loads giftUrl through SvgaUtils. With a config it
     * parses filePath itself: as a URL when it starts with "http", otherwise as a string path. A
     * malformed URL is only logged.
     */
    private SVGAImageView initSpecialAnimView(String filePath) {
        SVGAImageView ivSvga = new SVGAImageView(getActivity());
        ivSvga.setLayoutParams(new FrameLayout.LayoutParams(
                DisplayUtils.getDisplayPxWidth(),
                DisplayUtils.getDisplayPxHeight()));
        ivSvga.setLoops(1);
        ivSvga.setClearsAfterStop(true);
        ivSvga.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                dismissDialog();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        if (TextUtils.isEmpty(svgaConfig)) {
            SvgaUtils.loadSvga(ivSvga, giftUrl);
        } else {
            try {
                SVGAParser parser = new SVGAParser(getActivity());
                if (filePath.startsWith("http")) {
                    parser.parse(new URL(filePath), getParseCompletion(ivSvga));
                } else {
                    parser.parse(filePath, getParseCompletion(ivSvga));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return ivSvga;
    }

    /**
     * On success, draws with the dynamic entity built from svgaConfig if SvgaUtils returns one,
     * otherwise with the plain video item, then starts the animation. A parse error dismisses the
     * dialog.
     */
    private SVGAParser.ParseCompletion getParseCompletion(SVGAImageView ivSvga) {
        return new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicEntity = SvgaUtils.requestDynamicItem(svgaConfig);
                if (dynamicEntity != null) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                    ivSvga.setImageDrawable(drawable);
                } else {
                    ivSvga.setVideoItem(svgaVideoEntity);
                }
                ivSvga.startAnimation();
            }

            @Override
            public void onError() {
                dismissDialog();
            }
        };
    }


    /**
     * Returns early when the activity is finishing or destroyed. Any exception, including one from
     * a null activity, is swallowed. vapAnim is set to null after it stops, and the dialog is made
     * cancelable before it is dismissed.
     */
    private void dismissDialog() {
        try {
            if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            if (vapAnim != null) {
                vapAnim.stopPlay();
                vapAnim = null;
            }
            setCancelable(true);
            dismissAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * Plays the file once, center-cropped, with no fetch resource. A playback failure or the view
     * being destroyed dismisses the dialog; video completion alone does not. onVideoConfigReady
     * returns true so playback goes ahead.
     */
    private void startPlayLocalFile(File file, String voiceUrl) {
        vapAnim.setFetchResource(null);
        vapAnim.setLoop(1);
        vapAnim.setScaleType(ScaleType.CENTER_CROP);
        vapAnim.setAnimListener(new IAnimListener() {
            @Override
            public void onFailed(int i, String s) {
                dismissDialog();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoDestroy() {
                dismissDialog();

            }

            @Override
            public boolean onVideoConfigReady(AnimConfig animConfig) {
                return true;
            }

            @Override
            public void onVideoRender(int frameIndex, AnimConfig animConfig) {
            }

            @Override
            public void onVideoStart() {
            }
        });
        vapAnim.startPlay(file);

    }
}
