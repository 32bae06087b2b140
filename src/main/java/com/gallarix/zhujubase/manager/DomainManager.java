/*
 * Downloads a small JSON file that names the server domain and keeps that value. init builds the
 * download URL from a stored system value, falling back to the built-in base, then the app package
 * name and domain.json. FileCacheManager turns that URL into a local file path. The file is then
 * read on an IO thread, its "domain" field is parsed, and on the main thread the result goes to
 * HttpUrlManager.saveHttpUrl when isSaveSpace is true. getDomain returns null until a read has set
 * the field.
 */
package com.gallarix.zhujubase.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.download.FileCacheManager;
import com.gallarix.zhujubase.network.HttpUrlManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class DomainManager {
    /**
     * Created lazily on the first getInstance call.
     */
    private static DomainManager mInstance;
    private final String DOMAIN_URL = "https://files.example/public/javadomain/";
    private final String FILE_NAME =  "domain.json";
    private String domain;

    public static DomainManager getInstance() {
        if (mInstance == null) {
            mInstance = new DomainManager();
        }
        return mInstance;
    }

    public String getDomain() {
        return domain;
    }

    public void init(boolean isSaveSpace) {
        // The base value must end with a slash, since only the package name and "/domain.json" are
        // appended; for package a.b the URL is the base, then a.b/domain.json.
        FileCacheManager.getInstance().getDomainFileUrl(SharedPreferenceUtil.getInstance().getSystemValue("system_domain_url", DOMAIN_URL) + AppInfoUtils.getAppPackageName() + "/" + FILE_NAME, new FileCacheManager.OnCallBackFileUrlListener() {
            @Override
            public void getFileUrl(String filePath) {
                // Reading happens on Schedulers.io() and the save on the main thread, so the file
                // access stays off the UI thread.
                Observable.create((ObservableOnSubscribe<String>) e -> {
                    // Lines are joined without separators, which a JSON parser accepts.
                    StringBuilder stringBuilder = new StringBuilder();
                    try (FileInputStream fis = new FileInputStream(filePath);
                         BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                    } catch (Exception ex) {
                        // A read failure is only printed; the builder stays empty or partial and
                        // the previous domain is what gets emitted.
                        ex.printStackTrace();
                    }
                    // An empty file skips parsing, leaving domain at its previous value.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(stringBuilder.toString());
                        domain = jsonObject.getString("domain");
                    }
                    // When domain is still null, RxJava 2 does not deliver a null item and routes
                    // the call to the empty onError instead, so nothing is saved.
                    e.onNext(domain);
                    e.onComplete();
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String strings) {
                                // The domain is always stored in the field, but it is handed to
                                // HttpUrlManager only when init was called with true.
                                if (isSaveSpace) {
                                    HttpUrlManager.saveHttpUrl(strings);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void loadFileFail(String filePath, Throwable e) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onProgressLength(long length) {

            }
        });
    }
}
