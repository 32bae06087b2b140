/*
 * Opens a full-screen swipeable image browser over a list of picture URLs, with a custom overlay
 * showing a "current/total" counter and a menu to save the shown picture to the album.
 * showPhotoView inflates the overlay, wires its buttons, then configures and launches the browser.
 * The position field is shared between the page-change listener and the save handler, so saving
 * always targets the page last reported by the browser. Saving runs through a permission check,
 * then an async image load, then a bitmap write, and each step's result is reported by a toast
 * posted back to the view.
 */
package com.gallarix.zhujubase.photoview;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.MNImageBrowserActivity;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.permission.PermissionsUtils;
import com.gallarix.zhujubase.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewManager {
    /**
     * Process-wide instance handed out by getInstance; it stays until clear() resets it to null.
     */
    private static PhotoViewManager mInstance;

    /**
     * Index into the image list of the page currently shown; set from the start index and then
     * from each page change, and read when saving.
     */
    private int position;

    /**
     * Overwritten on every getInstance call, even when the existing instance is returned.
     */
    private static Context context;

    /**
     * The Context the overlay is inflated with and the browser is launched from; it is fixed when
     * the instance is built.
     */
    private final Context mActivity;

    public PhotoViewManager(Context mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Lazily creates the shared instance; only the Context from the first call reaches mActivity,
     * and later calls change only the static context field.
     */
    public static PhotoViewManager getInstance(Context mActivity) {
        context = mActivity;
        if (mInstance == null) {
            mInstance = new PhotoViewManager(mActivity);
        }
        return mInstance;
    }

    /**
     * 显示图片
     *
     * @param view      点击的控件
     * @param imageList 图片地址集合
     * @param index     当前位置
     */
    public void showPhotoView(View view, List<String> imageList, int index) {

        // Inflated with a null parent because the browser adds this view itself as its shade
        // layer.
        View inflate =
                LayoutInflater.from(mActivity).inflate(R.layout.layout_photo_view, null);

        TextView tv;
        ImageView ivMore;
        LinearLayout layoutAction;
        TextView tvSaveAlbum;
        TextView tvCancel;
        tv = inflate.findViewById(R.id.title_tv);
        ivMore = inflate.findViewById(R.id.iv_more);
        layoutAction = inflate.findViewById(R.id.layout_action);
        tvSaveAlbum = inflate.findViewById(R.id.tv_save_album);
        tvCancel = inflate.findViewById(R.id.tv_cancel);

        // Reset on each call so a new browser session starts saving from its own start index, not
        // the last page of a previous one.
        this.position = index;

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button toggles the action sheet: visible becomes GONE, anything else
                // becomes VISIBLE.
                layoutAction.setVisibility(layoutAction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutAction.setVisibility(View.GONE);
            }
        });
        // Tapping the sheet's background also dismisses it, in the same way as the cancel button.
        layoutAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutAction.setVisibility(View.GONE);
            }
        });

        tvSaveAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // The browser's current activity is passed rather than mActivity, since the
                // permission dialog has to appear above the browser screen.
                PermissionsUtils.getInstance().checkPermission(MNImageBrowserActivity.getCurrentActivity(), permissions, "Save Picture", new PermissionsUtils.OnCallBackListener() {
                    @Override
                    public void open(List<String> permissionList) {
                        // The query string is cut off before loading, so "pic.jpg?w=200" is loaded
                        // as "pic.jpg"; a URL without "?" is used as is.
                        String currentUrl = imageList.get(position);
                        if (currentUrl.contains("?")){
                            currentUrl = imageList.get(position).substring(0, imageList.get(position).indexOf("?"));
                        }
                        // Loading runs asynchronously, so the sheet is hidden at once below while
                        // the save continues in the background.
                        ImageLoadUtil.load4Drawable(AppConfig.context, currentUrl, new ImageLoadUtil.ImageRequestListener() {
                            @Override
                            public void onResourceReady(Drawable drawable) {
                                // The loaded drawable is cast to BitmapDrawable to get its Bitmap
                                // for PictureUtils to write.
                                PictureUtils.saveBitmap(((BitmapDrawable) drawable).getBitmap(), new PictureUtils.OnSaveSuccessListener() {
                                    @Override
                                    public void onSaveSuccess() {
                                        // post runs the toast on the view's UI thread, whichever
                                        // thread the save callback arrives on.
                                        tvSaveAlbum.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showMessage("成功");
                                            }
                                        });

                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                tvSaveAlbum.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showMessage("失败");
                                    }
                                });
                            }
                        });
                        layoutAction.setVisibility(View.GONE);
                    }

                    @Override
                    public void notOpen(List<String> noPermissions, String explainTxt) {
                        // If permission is refused, the sheet is just hidden, with no load and no
                        // toast.
                        layoutAction.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Integer addition happens before string concatenation, so index 0 in a list of 3 shows
        // "1/3".
        tv.setText(index + 1 + "/" + imageList.size());
        MNImageBrowser.with(mActivity)
                //转场动画类型
                .setTransformType(ImageBrowserConfig.TransformType.Transform_RotateDown)
                //指示器类型：数字类型
                .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)
                //指示器隐藏
                .setIndicatorHide(false)
                //自定义浏览器遮罩
                .setCustomShadeView(inflate)
                //自定义Loading布局
                .setCustomProgressViewLayoutID(R.layout.layout_load_progress)
                //当前位置
                .setCurrentPosition(index)
                //设置加载引擎
                .setImageEngine(new GlideImageEngine())
                //图片地址集合
                .setImageList((ArrayList<String>) imageList)
                //屏幕方向
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                //设置点击事件监听
                .setOnClickListener((activity, view1, position, path) -> {

                })
                //设置滑动监听
                .setOnPageChangeListener(position -> {
                    // Keeps the shared position in step with swipes so that the save handler reads
                    // the page on screen.
                    this.position = position;
                    if (tv != null) {
                        // The total comes from the browser's own list; when the browser shows this
                        // page of 5 with position 2, the counter reads "3/5".
                        tv.setText(position + 1 + "/" + MNImageBrowser.getImageList().size());
                    }
                })
                //是否全屏模式
                .setFullScreenMode(false)
                .setActivityOpenAnime(R.anim.mn_browser_enter_anim)
                .setActivityExitAnime(R.anim.mn_browser_exit_anim)
                //关闭下拉手势
                .setOpenPullDownGestureEffect(false)
                //显示
                .show(view);
    }

    /**
     * Drops only the shared reference, so the next getInstance call builds a fresh instance with
     * the Context it is given.
     */
    public void clear() {
        mInstance = null;
    }
}
