/*
 * Runs a two-step report screen for a user or a dynamic item. First a single reason is picked from
 * a fixed list; commit then hides that list and shows a photo grid and a description box. Picked
 * images come back through onActivityResult and are mirrored into mPhotoArray by delPhotoCal. On
 * submit they are uploaded to OSS with the credentials fetched by getAliSign, and the returned
 * URLs go to relationInform together with the reason's position and the text. The step field and
 * aliOSSCredentialBean are shared state that decide what the commit button does.
 */
package com.gallarix.loginmodule.report;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallarix.loginmodule.R;
import com.gallarix.loginmodule.report.adapter.ReportItemAdapter;
import com.gallarix.loginmodule.report.adapter.ReportPhotoAdapter;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean;
import com.gallarix.zhujubase.network.entity.sysConfig.ReportItemBean;
import com.gallarix.zhujubase.network.entity.sysConfig.ReportPhotoBean;
import com.gallarix.zhujubase.photoview.PhotoViewManager;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.DefaultCropFileEngine;
import com.gallarix.zhujubase.utils.GlideImageEngine;
import com.gallarix.zhujubase.utils.ImageUpLoadUtils;
import com.gallarix.zhujubase.utils.McImageCompressEngine;
import com.gallarix.zhujubase.utils.ViewUtil;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under RouterAccount.ACTIVITY_REPORT so callers open it through ARouter, whose
 * injector fills mUserId and dynamicId from Intent extras.
 */
@Route(path = RouterAccount.ACTIVITY_REPORT)
public class ReportActivity extends BaseActivity {
    /**
     * Public so the ARouter injector can assign it; sent to relationInform as the reported user.
     */
    public String mUserId;
    public String dynamicId;

    private RecyclerView mReportItemRv;
    private List<ReportItemBean> mItemList;
    private ReportItemAdapter mReportItemAdapter;
    private LinearLayout ll_pic_container;
    /**
     * 1 while the reason list is shown, 2 once a reason is confirmed; onClick uses it to choose
     * between advancing the screen and submitting.
     */
    private int step = 1;
    private EditText mReportEt;
    private TextView mEditNumTv;
    public static final int SPANCOUNT = 4;
    private ReportPhotoAdapter mReportPhotoAdapter;
    /**
     * Holds only the chosen photos, without the add cell; delPhotoCal rebuilds it from the adapter
     * rows, and it drives both the six-photo limit and the uploads.
     */
    private final List<ReportPhotoBean> mPhotoArray = new ArrayList<>();
    /**
     * Null until getAliSign succeeds; a step-2 submit refuses to upload while it is null.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.str_report);
        ll_pic_container = findViewById(R.id.ll_pic_container);
        mReportItemRv = findViewById(R.id.report_item_rv);
        mReportEt = findViewById(R.id.report_et);
        mEditNumTv = findViewById(R.id.edit_num_tv);
        ViewUtil.addTextChangedListener(mReportEt, s-> {
            // Shows the current length against a fixed 200, e.g. 37 characters gives "37/200".
            String num = s.length() + "/" + 200;
            mEditNumTv.setText(num);
        });
        findViewById(R.id.commit_tv).setOnClickListener(this);

        loadRecycleView();
        initData();
        getAliSign();

    }

    /**
     * 获取aliSign
     */
    public void getAliSign() {
        BizLayer.getInstance().getSystemModule().getAliSign(new AresSubscriber<AliOSSCredentialBean>() {
            @Override
            protected void onSuccess(AliOSSCredentialBean aliOSSCredentialBean) {
                ReportActivity.this.aliOSSCredentialBean = aliOSSCredentialBean;
                ImageUpLoadUtils.getInstance().init(ReportActivity.this, aliOSSCredentialBean);
                Log.e("", "TeacherRegisterPresenterImpl-->我获得了ali签名信息");
            }
        });

    }

    private void loadRecycleView() {
        //举报具体类型
        mReportItemRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mReportItemAdapter = new ReportItemAdapter();
        mReportItemRv.setAdapter(mReportItemAdapter);
        // Single select: every item is cleared before the tapped one is set, so at most one reason
        // is selected; the tapped row is looked up in mItemList by adapter position.
        mReportItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (ReportItemBean data : mReportItemAdapter.getData()) {
                data.setSelect(false);
            }
            mItemList.get(position).setSelect(true);
            mReportItemAdapter.notifyDataSetChanged();
        });
        //举报图片
        RecyclerView photoRv = findViewById(R.id.photo_rv);
        photoRv.setLayoutManager(new GridLayoutManager(mActivity, SPANCOUNT));
        mReportPhotoAdapter = new ReportPhotoAdapter();
        photoRv.setAdapter(mReportPhotoAdapter);
        //默认显示一个添加的view
        mReportPhotoAdapter.addData(new ReportPhotoBean(-1, "", ""));
        mReportPhotoAdapter.addChildClickViewIds(R.id.delete_iv);
        mReportPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_iv) {
                AppDialogUtil.showNoTitleDialog(mActivity,
                        mActivity.getString(R.string.str_delete_photo),
                        mActivity.getString(R.string.cancel),
                        mActivity.getString(R.string.delete),
                        new AppDialogUtil.DialogClickInterface() {
                            @Override
                            public void onSureClick() {
                                // Removes the position captured when the dialog opened, then
                                // delPhotoCal rebuilds mPhotoArray and restores the add cell if it
                                // is missing.
                                mReportPhotoAdapter.remove(position);
                                delPhotoCal();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
            }
        });
        mReportPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the add cell opens the picker unless six photos are already chosen; any
            // other row opens the full-size preview.
            if (mReportPhotoAdapter.getData().get(position).getStatus() == -1) {
                //大于等于 6 时 return
                if(mPhotoArray.size()>=6)return;
                //添加个人照片，最多6张
                selectImage();
            } else {
                //照片大图
                List<ReportPhotoBean> data = mReportPhotoAdapter.getData();
                // Turns an adapter position into an index among rows that have a URL by
                // subtracting one for each earlier empty row; e.g. with the add cell at 0, a tap
                // at 2 gives index 1.
                int photoIndex = position;
                for (int i = 0; i < position; i++) {
                    if (TextUtils.isEmpty(data.get(i).getPathUrl())) photoIndex--;
                }
                List<String> photoList = new ArrayList<>();
                for (ReportPhotoBean j : data) {
                    if(!TextUtils.isEmpty(j.getPathUrl())){
                        photoList.add(j.getPathUrl());
                    }
                }
                PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, photoList, photoIndex);
            }
        });
    }


    private void selectImage() {
        // Opens an image-only picker capped at the free slots, e.g. 4 chosen photos allow 2 more;
        // the result comes back to onActivityResult with request code 188.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setCompressEngine(McImageCompressEngine.Companion.getInstance())
                .setCropEngine(new DefaultCropFileEngine())
                .setMaxSelectNum(6-mPhotoArray.size())
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)//已达到最大选择数量时启用蒙层
                .isGif(false)
                .forResult(188);
    }

    /**
     * Builds the five fixed reasons, none selected; their order matters, because addReport sends
     * the selected reason's 1-based position as byType.
     */
    public void initData() {
        mItemList = new ArrayList<>();
        mItemList.add(new ReportItemBean("违法犯罪（涉证、暴恐和黄赌毒等）", false));
        mItemList.add(new ReportItemBean("色情低俗（低俗骚扰、暴力血腥等）", false));
        mItemList.add(new ReportItemBean("涉嫌欺诈（网络兼职、婚恋等）", false));
        mItemList.add(new ReportItemBean("政治敏感（不当言论、危害社会秩序等）", false));
        mItemList.add(new ReportItemBean("其他内容（辱骂、人身攻击或广告等）", false));
        mReportItemAdapter.setList(mItemList);
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == R.id.commit_tv) {
            //确定切换
            if (step == 1) {
                // Step 1 only checks that some reason is selected, then switches the button text
                // and shows the photo and text area in place of the reason list.
                boolean isCheck = false;
                for (ReportItemBean itemBean : mReportItemAdapter.getData()) {
                    if (itemBean.isSelect()) {
                        isCheck = true;
                        break;
                    }
                }
                if (!isCheck) {
                    showToast("请选择举报类型");
                    return;
                }
                step = 2;
                ((TUITextView) findViewById(R.id.commit_tv)).setText("提交");
                ll_pic_container.setVisibility(View.VISIBLE);
                mReportItemRv.setVisibility(View.GONE);
            } else {
                // Without credentials it retries getAliSign and stops, so the user has to tap
                // commit again once they arrive.
                if(aliOSSCredentialBean == null){
                    runOnUiThread(()->{
                        showToast("获取照片签名异常，请重新选择照片");
                        getAliSign();
                    });
                    return;
                }
                //请求
                final List<String> urlList = new ArrayList<>();
                showMProgress();
                // Each photo is uploaded separately. Each success appends the returned URL key
                // plus the object key, and the report is sent when the count reaches mPhotoArray's
                // size, so URLs are listed in the order the callbacks arrive.
                if (!mPhotoArray.isEmpty()) {
                    int index = 0;
                    for (ReportPhotoBean photoBean : mPhotoArray) {
                        // The object name is the current time in milliseconds, the photo's index and ".png".
                        String name = System.currentTimeMillis() + "_" + (index++) + ".png";
                        ImageUpLoadUtils.getInstance().asyncUpLoad(name, photoBean.getPathUrl(), new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result, String urlKey) {
                                urlList.add(urlKey + request.getObjectKey());
                                if (urlList.size() == mPhotoArray.size()) {
                                    addReport(urlList);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // A failed upload shows a message and hides the progress without
                                // sending the report.
                                showToast("上传失败");
                                closeProgress();
                            }

                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                            }
                        });
                    }
                } else {
                    // With no photos, the report is sent right away with an empty URL list.
                    addReport(urlList);
                }
            }
        }
    }

    private void addReport(List<String> urlList) {
        StringBuilder report = new StringBuilder();
        for (ReportItemBean reportItemBean : mItemList) {
            if (reportItemBean.isSelect()) {
                report.append(reportItemBean.getContent());
                report.append(",");
            }
        }
        String contentDesc = mReportEt.getText().toString().trim();
        // An empty or whitespace-only description stops the submit here, after any uploads, and
        // hides the progress that onClick showed.
        if (TextUtils.isEmpty(contentDesc)) {
            ToastUtil.showMessage(R.string.report_tosat_input);
            closeProgress();
            return;
        }
        // byType is the 1-based position of the selected reason, e.g. the third reason gives 3; it
        // stays 0 only if nothing is selected, which step 1 prevents.
        int byType = 0;
        for (int i = 0; i < mReportItemAdapter.getData().size(); i++) {
            if (mReportItemAdapter.getData().get(i).isSelect()) {
                byType = i + 1;
            }
        }

        // closeProgress runs in onFinallyEnd; on success a toast is posted to the UI thread and
        // the screen closes.
        BizLayer.getInstance().getAccountModule().relationInform(dynamicId, mUserId, byType, contentDesc, urlList, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(final Object obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ReportActivity.this, "举报成功！", Toast.LENGTH_LONG).show();
                    }
                });


                finish();
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked file becomes a status-1 row, using the compressed path first, then the
        // cropped path, then the original path.
        if (requestCode == 188) {
            //照片
            if (data != null) {
                List<ReportPhotoBean> data1 = mReportPhotoAdapter.getData();
                List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                for (LocalMedia localMedia : list) {
                    String url = localMedia.isCompressed() ? localMedia.getCompressPath()
                            : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
                    // The picked file path serves as both path and URL until it is uploaded.
                    data1.add(new ReportPhotoBean(1, url, url));
                }
                mReportPhotoAdapter.notifyDataSetChanged();
            }
            // Runs even when the picker returned no data, so mPhotoArray and the add cell follow
            // the adapter rows after every pick.
            delPhotoCal();
        }
    }

    /**
     * 删除选择图片后的处理
     */
    public void delPhotoCal(){
        //图片添加 控制是否能添加
        mPhotoArray.clear();
        //控制添加
        if(mReportPhotoAdapter.getData().size() > 6){
            List<ReportPhotoBean> list = new ArrayList<>();
            for(ReportPhotoBean photoBean: mReportPhotoAdapter.getData()){
                if(photoBean.getStatus() != -1){
                    list.add(photoBean);
                    mPhotoArray.add(new ReportPhotoBean(1,photoBean.getPathUrl(),photoBean.getPathUrl()));
                }
            }
            //1.满了6张
            if(list.size() == 6){
                mReportPhotoAdapter.getData().clear();;
                mReportPhotoAdapter.addData(list);
            }else{
                //2.不满6张，添加按钮
                list.add(0,new ReportPhotoBean(-1,"", ""));
            }
        }else{
            // 6 rows or fewer: collect the chosen photos and restore the add cell if it is missing.
            for(ReportPhotoBean photoBean: mReportPhotoAdapter.getData()){
                if(photoBean.getStatus() != -1){
                    mPhotoArray.add(new ReportPhotoBean(1,photoBean.getPathUrl(),photoBean.getPathUrl()));
                }
            }
            // If every row is a photo, the add cell was dropped earlier, so it goes back at the
            // front; e.g. deleting one of six photos leaves five rows, and a -1 row is inserted at
            // 0.
            if(mPhotoArray.size() == mReportPhotoAdapter.getData().size()){
                mReportPhotoAdapter.addData(0, new ReportPhotoBean(-1,"", ""));
            }
        }
    }
}
