/*
 * Plays one full-screen gift animation and closes the dialog when it ends. initView reads the
 * resource path and type from the arguments and does nothing if there are none; type 1 plays as
 * SVGA, any other value as a GIF. Each player adds a fresh view sized to the display and centered
 * in layout_anim, and onDismiss empties that container again.
 */
package com.gallarix.zhujubase.dialog.gift;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quasadex.basedialog.CenterDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;
import com.gallarix.zhujubase.widget.widget.SVGALoadPlayer;

public class GiftAnimDialog extends CenterDialog {
    private FrameLayout layout_anim;
    private String path;//资源地址
    private int pathType;//资源类型

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_anim;
    }

    @Override
    public void initView(View contentView) {
        if (getArguments() == null) return;

        path = getArguments().getString("url");
        pathType = getArguments().getInt("pathType");//资源类型 1svga 其他gif

        layout_anim = findViewById(R.id.layout_anim);

        if (pathType == 1) {
            playSVGA();
        } else {
            playGif();
        }
    }

    @Override
    public int getHeight() {
        // Full-height dialog so the display-sized animation view has room.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void playSVGA() {
        // Width and height are the display's pixel size, so the animation covers the whole screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.getDisplayPxWidth(), DisplayUtils.getDisplayPxHeight());

        layoutParams.gravity = Gravity.CENTER;

        SVGAImageView svgaImageView = new SVGAImageView(getContext());
        // Loops once and clears the last frame when stopped, so onFinished fires after a single
        // pass and dismisses.
        svgaImageView.setLoops(1);
        svgaImageView.setClearsAfterStop(true);

        layout_anim.addView(svgaImageView, layoutParams);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int p0, double p1) {

            }
        });

        // Dismisses also when the loader reports onLoadEnd, independent of the player's onFinished
        // callback.
        SVGALoadPlayer.loadSvga(svgaImageView, path, new SVGALoadPlayer.OnLoadSvgaListener() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadEnd() {
                dismiss();
            }
        });
    }

    private void playGif() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.getDisplayPxWidth(), DisplayUtils.getDisplayPxHeight());

        layoutParams.gravity = Gravity.CENTER;

        ImageView imageView = new ImageView(getContext());

        layout_anim.addView(imageView, layoutParams);

        // Plays the GIF a single time through the loader and dismisses when it reports the end of
        // play.
        ImageLoadManger.loadGifIvOnce(mActivity, path, imageView, new ImageLoadManger.OnPlayGifListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayEnd() {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // layout_anim is still null if initView returned early for missing arguments, hence the
        // check.
        if (layout_anim != null) {
            layout_anim.removeAllViews();
        }
    }

}
