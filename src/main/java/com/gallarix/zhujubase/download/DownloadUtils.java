/*
 * Downloads one URL to a local file through Retrofit and RxJava, reporting progress to a
 * ProgressListener. The constructor puts a FileProgressInterceptor on the OkHttp client, so every
 * request made through this instance reports its length and progress to the same listener.
 * download() fetches and writes the body on the io scheduler and hands completion or error to the
 * caller's Subscriber on the main thread. writeFile() reports I/O failures to the listener as a
 * short string and rethrows them, which turns them into the subscriber's onError.
 */
package com.gallarix.zhujubase.download;

import com.gallarix.zhujubase.network.HttpUrlManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadUtils {
    private final Retrofit retrofit;
    private static final int DEFAULT_TIMEOUT = 15;
    private final ProgressListener listener;

    public DownloadUtils(ProgressListener listener) {
        this.listener = listener;
        //创建一个OkHttpClient并设置超时时间
        FileProgressInterceptor interceptor = new FileProgressInterceptor(listener);
        // Connection failures are retried, and connecting times out after DEFAULT_TIMEOUT (15)
        // seconds.
        OkHttpClient.Builder httpClientBuile = new OkHttpClient.Builder()
                .addInterceptor(interceptor).retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);          //设置超时
        OkHttpClient client = httpClientBuile.build();

        // Retrofit needs a base URL, but FileDownLoadService passes the full address through @Url,
        // so each download goes to the URL it is given.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrlManager.getAppHttpUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();


    }

    /**
     * Nothing runs until subscribe at the end. The file is written inside doOnNext before the item
     * reaches the subscriber, so onNext and onCompleted arrive only after writeFile returns. An
     * exception there reaches the subscriber as onError on the main thread.
     */
    public void download(String url, final File file, Subscriber subscriber) {
        retrofit.create(FileDownLoadService.class).downLoad(url)
                .subscribeOn(Schedulers.io())//请求网络
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {//在这里把服务器返回的 ResponseBody转换成InputStream并返回
                        return responseBody.byteStream();
                    }})
                .observeOn(Schedulers.io())//写文件
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                       writeFile(inputStream,file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//订阅主线程 回调观察者
                .subscribe(subscriber);
    }

    /**
     * Any existing file is deleted first, and the stream is then copied in 1024-byte chunks. Each
     * write uses the count read, so a short last chunk is written exactly.
     */
    private void writeFile(InputStream inputStream, File file) {
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int ch;
            while ((ch = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, ch);
            }
        } catch (FileNotFoundException e) {
            listener.onFail("FileNotFoundException");
            throw new RuntimeException(e);
        } catch (IOException e) {
            listener.onFail("IOException");
            throw new RuntimeException(e);
        }catch (Exception e){
            // other errors are passed on; the streams are still closed below
            throw new RuntimeException(e);
        }finally {
            // Closing the input stream also closes the response body it came from.
            try {
                if (fos!=null)
                    fos.close();
                if (inputStream!=null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
