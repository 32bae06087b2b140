/*
 * Eagerly created singleton that configures the inherited OkHttp and Retrofit builders and hands
 * out one lazily built Retrofit service per API interface. Each getter builds its service on first
 * use and caches it; changUrl resets the base layer, drops every cached service and reruns init,
 * so the next getter call builds against the URL HttpUrlManager now returns. Getters and changUrl
 * share the instance lock, so no getter runs midway through a reset.
 */
package com.gallarix.zhujubase.network;

import com.gallarix.plugin_network.BaseNetLayer;
import com.gallarix.zhujubase.network.service.AccountService;
import com.gallarix.zhujubase.network.service.ChatRoomService;
import com.gallarix.zhujubase.network.service.DynamicService;
import com.gallarix.zhujubase.network.service.GiftService;
import com.gallarix.zhujubase.network.service.IndexService;
import com.gallarix.zhujubase.network.service.MessageService;
import com.gallarix.zhujubase.network.service.MineService;
import com.gallarix.zhujubase.network.service.SystemService;

public class NetLayer extends BaseNetLayer {

    private static final NetLayer instance = new NetLayer();

    private MineService mMineService;
    private AccountService mAccountService;
    private MessageService mMessageService;
    private SystemService mSystemService;
    private IndexService mSayuService;

    private GiftService mGiftService;
    private ChatRoomService mChatRoomService;
    private DynamicService mDynamicService;

    public static NetLayer getInstance() {
        return instance;
    }

    private NetLayer() {
        init();
    }

    private void init() {
        // Every request from this client passes through HeadInterceptor for signing and headers.
        mOKBuilder.addInterceptor(new HeadInterceptor());
        // The base URL is read at init time, so a URL saved later takes effect only after changUrl
        // calls init again.
        mRbuilder.baseUrl(HttpUrlManager.getAppHttpUrl());
    }

    public synchronized MineService getMineService() {
        if (mMineService == null) {
            // build is called through the singleton, which is this same object since the
            // constructor is private.
            mMineService = getInstance().build(MineService.class);
        }
        return mMineService;
    }

    public synchronized AccountService getAccountService() {
        if (mAccountService == null) {
            mAccountService = getInstance().build(AccountService.class);
        }
        return mAccountService;
    }

    public synchronized MessageService getMessageService() {
        if (mMessageService == null) {
            mMessageService = getInstance().build(MessageService.class);
        }
        return mMessageService;
    }


    public synchronized SystemService getSystemService() {
        if (mSystemService == null) {
            mSystemService = getInstance().build(SystemService.class);
        }
        return mSystemService;
    }

    public synchronized IndexService getIndexService() {
        if (mSayuService == null) {
            mSayuService = getInstance().build(IndexService.class);
        }
        return mSayuService;
    }

    public synchronized GiftService getGiftService() {
        if (mGiftService == null) {
            mGiftService = getInstance().build(GiftService.class);
        }
        return mGiftService;
    }

    public synchronized ChatRoomService getChatRoomService() {
        if (mChatRoomService == null) {
            mChatRoomService = getInstance().build(ChatRoomService.class);
        }
        return mChatRoomService;
    }

    public synchronized DynamicService getDynamicService() {
        if (mDynamicService == null) {
            mDynamicService = getInstance().build(DynamicService.class);
        }
        return mDynamicService;
    }

    public synchronized void changUrl() {
        // Cached services are cleared after the base reset so that none built against the old URL
        // is returned again.
        super.reset();
        mMineService = null;
        mAccountService = null;
        mMessageService = null;
        mSystemService = null;
        mSayuService = null;

        mGiftService = null;
        mChatRoomService = null;

         mDynamicService=null;

        // init adds HeadInterceptor to mOKBuilder and reads the base URL again.
        init();
    }
}
