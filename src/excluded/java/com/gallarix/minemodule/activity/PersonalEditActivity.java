/*
 * Lets the signed-in user edit their profile. It fetches the user's full info and shows it as rows
 * in a list. Tapping a row opens a text editor screen, a date picker, a wheel picker or a city
 * picker, and the chosen value is sent to the server; the info is then fetched again and the list
 * rebuilt. Avatar and background changes go through a permission check, a single-image gallery
 * pick with crop and compress, an upload to Alibaba OSS using credentials fetched at startup, and
 * a profile update with the resulting URL. The type field carries which image is being changed
 * from the click to the activity result.
 */
package com.gallarix.minemodule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.location.BDLocation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.PersonEditLayoutAdapter;
import com.gallarix.p_base.utils.DateUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.user.PersonalRefresh;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.home.UserInfoBean;
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean;
import com.gallarix.zhujubase.network.entity.user.PersonEditLayoutEntry;
import com.gallarix.zhujubase.permission.PermissionsUtils;
import com.gallarix.zhujubase.utils.DefaultCropFileEngine;
import com.gallarix.zhujubase.utils.GlideImageEngine;
import com.gallarix.zhujubase.utils.ImageUpLoadUtils;
import com.gallarix.zhujubase.utils.McImageCompressEngine;
import com.gallarix.zhujubase.utils.map.BdLocationUtil;
import com.gallarix.zhujubase.widget.pickview.TimePickerViewManager;
import com.gallarix.zhujubase.widget.pickview.WhellPickerViewManager;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Passes itself as the click listener to its views, so every tap on the header, camera icon, back
 * area or background button reaches onClick below.
 */
public class PersonalEditActivity extends BaseActivity {
    /**
     * Created in initUserInfo and filled by initData; its row order is fixed by initData, and the
     * region picker indexes into it by position.
     */
    private PersonEditLayoutAdapter mPersonEditLayoutAdapter;
    private ImageView imgHeader;
    /**
     * Latest server copy of the user, replaced on every getHttpData success and read only by
     * initData.
     */
    private UserInfoBean mPersonalDetail;
    /**
     * Stays null until getAliSign succeeds; onActivityResult checks it before any upload.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;

    /**
     * These three are request codes passed to EditInfoActivity.start; onActivityResult matches
     * them to refetch the profile after an edit screen returns RESULT_OK.
     */
    private final int RESULT_CODE_NICKNAME = 100;
    private final int RESULT_CODE_AUTOGRAPH = 101;
    private final int RESULT_CODE_JOB = 102;

    // 1: avatar, 2: background image
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_detial_edit;
    }

    @Override
    public void installViews() {
        // The adapter must exist before getHttpData can deliver data, because initData calls
        // setList on it; so initUserInfo runs first. The OSS sign is requested at the same time,
        // so it is usually ready by the time the user picks a photo.
        setFullScreen(true);
        imgHeader = findViewById(R.id.photo_riv);
        findViewById(R.id.photo_riv).setOnClickListener(this);
        findViewById(R.id.left_layout).setOnClickListener(this);
        findViewById(R.id.img_camera).setOnClickListener(this);
        findViewById(R.id.tv_modify_bg).setOnClickListener(this);
        initUserInfo();
        getHttpData();
        getAliSign();
    }

    /**
     * Also called again from onActivityResult when a photo comes back before the credentials have
     * arrived, so the next pick can upload.
     */
    public void getAliSign() {
        BizLayer.getInstance().getSystemModule().getAliSign(new AresSubscriber<AliOSSCredentialBean>() {
            @Override
            protected void onSuccess(AliOSSCredentialBean aliOSSCredentialBean) {
                PersonalEditActivity.this.aliOSSCredentialBean = aliOSSCredentialBean;
                // The upload helper is set up with these credentials here; asyncUpLoad in
                // onActivityResult depends on this having run.
                ImageUpLoadUtils.getInstance().init(PersonalEditActivity.this, aliOSSCredentialBean);
                Log.e("", "TeacherRegisterPresenterImpl-->我获得了ali签名信息");
            }
        });
    }

    private void initUserInfo() {
        RecyclerView recyclerView = findViewById(R.id.item_layout_rv);
        mPersonEditLayoutAdapter = new PersonEditLayoutAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mPersonEditLayoutAdapter);
        // Each row is dispatched on the id given to it in initData, not on its position; id 3
        // (gender) has no case, so tapping it does nothing.
        mPersonEditLayoutAdapter.setOnItemClickListener((adapter, view, position) -> {
            PersonEditLayoutEntry data = (PersonEditLayoutEntry) adapter.getData().get(position);
            switch (data.getId()) {
                case 1: {
                    // The second argument selects the editor mode (0 nickname, 1 intro, 2 job),
                    // and the current content is handed over as the starting text.
                    EditInfoActivity.start(mActivity, 0, data.getContent(), RESULT_CODE_NICKNAME);
                    break;
                }
                case 2: {
                    EditInfoActivity.start(mActivity, 1, data.getContent(), RESULT_CODE_AUTOGRAPH);
                    break;
                }

                // The birthday row's content is split with the str_space2 resource, and the third
                // piece is parsed as yyyy-MM-dd to preselect the picker. Empty content, fewer than
                // three pieces or an unparsable date all fall back to the same day 25 years before
                // today.
                case 4: {
                    //日期选择器
                    String age = data.getContent();
                    int bYear = 1990;
                    int bMonth = 0;
                    int bDay = 1;
                    boolean isDefault = false;
                    if (!TextUtils.isEmpty(age)) {
                        String[] split = age.split(mActivity.getString(R.string.str_space2));
                        if (split.length > 2) {
                            String birthday = split[2];
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                int[] ymds = DateUtils.getYearMonthDay(sdf.parse(birthday));
                                bYear = ymds[0];
                                bMonth = ymds[1];
                                bDay = ymds[2];
                            } catch (ParseException e) {
                                isDefault = true;
                                e.printStackTrace();
                            }
                        } else {
                            isDefault = true;
                        }
                    } else {
                        isDefault = true;
                    }
                    if (isDefault) {
                        Calendar instance = Calendar.getInstance();
                        // Example: with today being 2025-06-15, the fallback preselects
                        // 2000-06-15; the month comes straight from Calendar, so it is already
                        // zero-based.
                        bYear = instance.get(Calendar.YEAR) - 25;
                        bMonth = instance.get(Calendar.MONTH);
                        bDay = instance.get(Calendar.DATE);
                    }
                    TimePickerViewManager timePickerView = TimePickerViewManager.getInstance(this);
                    Calendar defCalendar = Calendar.getInstance();
                    try {
                        defCalendar.set(bYear, bMonth, bDay);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If setting the date throws, it is tried once more with the day moved
                        // back by one, unless the day is already 1.
                        defCalendar.set(bYear, bMonth, bDay > 1 ? bDay - 1 : bDay);
                    }

                    timePickerView.setSelectCalendar(defCalendar);
                    // The selectable range is 99 to 18 years before today. For 2025-06-15 that is
                    // 1926-01-01 to 2007-06-15. The fixed 1970 and 2024 years, with January 1 as
                    // the end day, are only used if reading today's date throws.
                    int maxYear = 2024;
                    int minYear = 1970;
                    int defualtM = 1;
                    int defualtD = 1;
                    try {
                        String format = DateUtils.formatTime(DateUtils.getNowTimeStamp(), "yyyy-MM-dd");
                        String[] split = format.split("-");
                        int nowY = Integer.parseInt(split[0]);
                        minYear = nowY - 99;
                        maxYear = nowY - 18;
                        defualtM = Integer.parseInt(split[1]);
                        defualtD = Integer.parseInt(split[2]);
                    } catch (Exception ignored) {
                    }
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(minYear, 0, 1);
                    Calendar endDate = Calendar.getInstance();
                    // The month parsed from the yyyy-MM-dd string is one-based, and Calendar
                    // months are zero-based, hence the minus one.
                    endDate.set(maxYear, defualtM - 1, defualtD);
                    timePickerView.initTimePickerView(mActivity, startDate, endDate, date -> {

                        // Only the birthday field is sent, as a yyyy-MM-dd string in a JSON
                        // object, and the row is updated only after the server accepts it.
                        String dateTime = DateUtils.getDateTime(date, "yyyy-MM-dd");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("birthday", dateTime);
                        BizLayer.getInstance().getAccountModule().editUserInfo(jsonObject, new AresSubscriber<Object>() {

                            @Override
                            protected void onSuccess(Object o) {
                                ToastUtil.showMessage(getString(R.string.edit_success));
                                // This replaces the row locally, so the id and label must match
                                // the birthday entry built in initData, then refetches the row.
                                mPersonEditLayoutAdapter.setData(position, new PersonEditLayoutEntry(4, "生日", "生日", dateTime));
                                getHttpData();
                            }
                        });

                    });
                    timePickerView.showTimePicmkerView();
                    break;
                }
                case 5: {
                    String height = data.getContent();
                    // Height and weight share the same wheel-picker flow; see setHeight and
                    // setWeight.
                    setHeight(height);
                    break;
                }
                case 6: {
                    String weight = data.getContent();
                    setWeight(weight);
                    break;
                }
                case 7: {
                    // City picker with animation; passing null as the located city makes the
                    // picker ask for a location through onLocate.
                    CityPicker.from(this) //activity或者fragment
                            .enableAnimation(true)    //启用动画效果，默认无
                            .setAnimationStyle(R.style.DefaultCityPickerAnimation)    //自定义动画
                            .setLocatedCity(null)  //APP自身已定位的城市,传null会自动定位（默认）
                            .setOnPickListener(new OnPickListener() {
                                @Override
                                public void onPick(int position, City data) {
                                    // Index 6 is the region row (id 7) only because initData adds
                                    // it seventh. The row is updated on screen before the server
                                    // call, and getHttpData then replaces it with the server's
                                    // value.
                                    PersonEditLayoutEntry personEditLayoutEntry = mPersonEditLayoutAdapter.getData().get(6);
                                    personEditLayoutEntry.setContent(data.getName());
                                    mPersonEditLayoutAdapter.notifyItemChanged(6);
                                    // Saves the city code rather than the name; the name is shown
                                    // only locally until the refetch.
                                    BizLayer.getInstance().getAccountModule().editUserInfo("cityCode", data.getCode(), new AresSubscriber<Object>() {
                                        @Override
                                        protected void onSuccess(Object o) {
                                            getHttpData();
                                        }
                                    });
                                }

                                @Override
                                public void onLocate() {
                                    // The Handler is bound to the thread that calls onLocate. The
                                    // location request starts after a fixed 2000 ms delay, and the
                                    // result is pushed back into the open picker with
                                    // locateComplete.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                                                @Override
                                                public void myLocation(BDLocation location) {
                                                    //定位完成之后更新数据
                                                    CityPicker.from(PersonalEditActivity.this)
                                                            .locateComplete(new LocatedCity(location.getCity(), location.getProvince(), location.getCityCode()), 132);
                                                }
                                            });
                                        }
                                    }, 2000);

                                }

                                @Override
                                public void onCancel() {
                                }
                            })
                            .show();
                    break;
                }
                case 8: {
                    //点击职业编辑
                    EditInfoActivity.start(mActivity, 2, data.getContent(), RESULT_CODE_JOB);
                    break;
                }
            }
        });
    }

    /**
     * Offers 50CM to 229CM, 180 entries. The row's current content is preselected unless it is
     * empty, which initData gives when the height is null. The chosen string is sent as is, then
     * the profile is refetched.
     */
    private void setHeight(String height) {
        List<String> nationDatas = new ArrayList<>();
        for (int i = 50; i < 230; i++) {
            nationDatas.add(i + "CM");
        }
        WhellPickerViewManager mPickerViewManager = WhellPickerViewManager.getInstance(mActivity).builder(nationDatas);
        if (!height.equals("")) {
            mPickerViewManager.setDefault(height);
        }
        mPickerViewManager.showPickerView();
        // The listener is attached after showPickerView, so it must already be set before the user
        // confirms a choice.
        mPickerViewManager.setOnCallOptionsListener(new WhellPickerViewManager.OnCallOptionsListener() {
            @Override
            public void callBackInfo(String result, String option) {
                BizLayer.getInstance().getAccountModule().editUserInfo("height", result, new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        getHttpData();
                    }
                });
            }
        });
    }

    /**
     * Same flow as setHeight, with 40KG to 149KG (110 entries) and the weight field.
     */
    private void setWeight(String weight) {
        List<String> nationDatas = new ArrayList<>();
        for (int i = 40; i < 150; i++) {
            nationDatas.add(i + "KG");
        }
        WhellPickerViewManager mPickerViewManager = WhellPickerViewManager.getInstance(mActivity).builder(nationDatas);
        if (!weight.equals("")) {
            mPickerViewManager.setDefault(weight);
        }
        mPickerViewManager.showPickerView();
        mPickerViewManager.setOnCallOptionsListener(new WhellPickerViewManager.OnCallOptionsListener() {
            @Override
            public void callBackInfo(String result, String option) {
                BizLayer.getInstance().getAccountModule().editUserInfo("weight", result, new AresSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        getHttpData();
                    }
                });
            }
        });
    }

    /**
     * Every edit path ends here. On success the row list is rebuilt from scratch, so any local row
     * changes are replaced by the server's values.
     */
    public void getHttpData() {
        BizLayer.getInstance().getAccountModule().getUserFullInfo(RXingUtils.getUserId(), new AresSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                mPersonalDetail = userInfoBean;
                initData();
            }
        });
    }

    /**
     * Builds the rows in a fixed order with ids 1 to 8, which the click switch and the region
     * picker's index 6 rely on. Null intro, height, weight, city and job are replaced with a
     * placeholder or an empty string; a gender of 0 maps to the first label and any other value to
     * the second.
     */
    public void initData() {
        List<PersonEditLayoutEntry> mFunLayoutEntries = new ArrayList<>();
        mFunLayoutEntries.add(new PersonEditLayoutEntry(1, "昵称", "昵称",
                mPersonalDetail.getNickName()));
        mFunLayoutEntries.add(new PersonEditLayoutEntry(2, "简介", "简介",
                mPersonalDetail.getIntro() == null ? "这个人很懒，什么都没有留下" : mPersonalDetail.getIntro()));
        mFunLayoutEntries.add(new PersonEditLayoutEntry(3, "性别", "性别",
                mPersonalDetail.getGender() == 0 ? "男" : "女"));
        mFunLayoutEntries.add(new PersonEditLayoutEntry(4, "生日", "生日",
                mPersonalDetail.getBirthday()));

        mFunLayoutEntries.add(new PersonEditLayoutEntry(5, "身高", "身高",
                mPersonalDetail.getHeight() == null ? "" : mPersonalDetail.getHeight()));

        mFunLayoutEntries.add(new PersonEditLayoutEntry(6, "体重", "体重",
                mPersonalDetail.getWeight() == null ? "" : mPersonalDetail.getWeight()));

        mFunLayoutEntries.add(new PersonEditLayoutEntry(7, "地区", "地区",
                mPersonalDetail.getCity() == null ? "" : mPersonalDetail.getCity()));
        mFunLayoutEntries.add(new PersonEditLayoutEntry(8, "职业", "职业",
                mPersonalDetail.getJob() != null ? mPersonalDetail.getJob() : ""));
        mPersonEditLayoutAdapter.setList(mFunLayoutEntries);
        // The header avatar is reloaded from the server URL each time the data is refreshed.
        ImageLoadUtil.loadAvatar(mActivity, mPersonalDetail.getAvatar(), imgHeader);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_layout) {
            finish();
        } else if (v.getId() == R.id.photo_riv || v.getId() == R.id.img_camera) {
            // The type is set before the permission check, because the upload result handler reads
            // it later to decide which field to save: 1 for avatar, 2 for background.
            type = 1;
            initPermission();
        } else if (v.getId() == R.id.tv_modify_bg) {
            type = 2;
            initPermission();
        }
    }

    /**
     * On API 33 and up it asks for camera plus the granular media read permissions; below that it
     * asks for camera plus external storage read and write. The gallery opens only from the open
     * callback; notOpen just shows a toast.
     */
    private void initPermission() {
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.CAMERA);
            list.add(Manifest.permission.READ_MEDIA_AUDIO);
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
            list.add(Manifest.permission.READ_MEDIA_VIDEO);

        } else {
            list.add(Manifest.permission.CAMERA);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionsUtils.getInstance().checkPermission(mActivity, list, "修改照片"
                , new PermissionsUtils.OnCallBackListener() {
                    @Override
                    public void open(List<String> permissions) {
                        uploadAvatar();
                    }

                    @Override
                    public void notOpen(List<String> permissions, String permissionName) {
                        ToastUtil.showMessage(getString(R.string.go_set_open_permission));
                    }
                });
    }

    private void uploadAvatar() {

        // Opens the gallery for one still image, with no camera tile and no GIFs, and returns as
        // soon as one is picked. Crop and compress engines run before the result comes back under
        // request code 188.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setCompressEngine(McImageCompressEngine.Companion.getInstance())
                .setCropEngine(new DefaultCropFileEngine())
                .setMaxSelectNum(1)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)
                .isGif(false)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three edit screens need RESULT_OK to trigger a refetch; a cancelled edit leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_NICKNAME:
                case RESULT_CODE_AUTOGRAPH:
                case RESULT_CODE_JOB: {
                    getHttpData();
                    break;
                }
            }
        }
        switch (requestCode) {
            // Request 188 is handled whatever the result code, as long as an Intent came back, and
            // only the first selected item is used.
            case 188:
                if (data != null) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                    LocalMedia media = localMediaList.get(0);
                    // Prefers the compressed file, then the cropped file, then the original path.
                    String path = media.isCompressed() ? media.getCompressPath()
                            : media.isCut() ? media.getCutPath() : media.getRealPath();
                    // Without credentials nothing is uploaded: the user is asked to pick again,
                    // and a new sign request is sent.
                    if (aliOSSCredentialBean == null) {
                        runOnUiThread(() -> {
                            showToast("获取照片签名异常，请重新选择照片");
                            getAliSign();
                        });
                        return;
                    }
                    // Only an avatar pick is previewed locally before the upload; a background
                    // pick shows nothing until later.
                    if (type == 1) {
                        ImageLoadUtil.loadAvatar(mActivity, path, imgHeader);
                    }
                    showMProgress();

                    // The object name is the current time in milliseconds plus .png, used whatever
                    // format the picked file has.
                    String fileName = System.currentTimeMillis() + ".png";
                    ImageUpLoadUtils.getInstance().asyncUpLoad(fileName, path, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String baseUrl) {
                            closeProgress();
                            // The stored URL is the base URL returned by the helper joined with
                            // the request's object key. Type 1 saves it as avatar, and any other
                            // type saves it as bgImage; the profile is not refetched afterwards.
                            String fullUrl = baseUrl + request.getObjectKey();
                            JSONObject obj = new JSONObject();
                            if (type == 1) {
                                obj.put("avatar", fullUrl);
                            } else {
                                obj.put("bgImage", fullUrl);
                            }
                            BizLayer.getInstance().getAccountModule().editUserInfo(obj, new AresSubscriber<Object>() {
                                @Override
                                protected void onSuccess(Object o) {
                                    showToast("修改成功！");
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            showToast("上传失败");
                            Log.e("tag", request.toString());
                            // a client-side failure comes without a service exception
                            if (serviceException != null) {
                                Log.e("tag", String.valueOf(serviceException.getMessage()));
                            }
                            closeProgress();
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }
                    });


                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a PersonalRefresh event when the screen closes, so any subscriber on the bus can
        // reload the profile that was edited here.
        RxBus.getDefault().post((new PersonalRefresh()));
    }


}
