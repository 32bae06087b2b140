/*
 * Creates one instance of each business module eagerly, when the class is loaded, and hands them
 * out through getters. Every caller therefore shares the same module objects.
 */
package com.gallarix.zhujubase.network.biz;

public class BizLayer {

    private static final BizLayer singleton = new BizLayer();

    public static BizLayer getInstance() {
        return singleton;
    }

    private final MineModule mMineModule;
    private final AccountModule mAccountModule;
    private final MessageModule mMessageModule;
    private final SystemModule mSystemModule;
    private final ChatRoomModule mChatRoomModule;
    /**
     * Holds the IndexModule that getIndexModule returns, despite the field's name.
     */
    private final IndexModule mSayuModule;
    private final GiftModule mGiftModule;
    private final DynamicModule mDynamicModule;

    /**
     * The constructor is private, so getInstance is the only way to reach the layer and its
     * modules.
     */
    private BizLayer() {
        mMineModule = new MineModule();
        mAccountModule = new AccountModule();
        mMessageModule = new MessageModule();
        mSystemModule = new SystemModule();
        mChatRoomModule = new ChatRoomModule();
        mSayuModule = new IndexModule();
        mGiftModule = new GiftModule();
        mDynamicModule = new DynamicModule();
    }

    public MineModule getMineModule() {
        return mMineModule;
    }

    public AccountModule getAccountModule() {
        return mAccountModule;
    }

    public MessageModule getMessageModule() {
        return mMessageModule;
    }

    public SystemModule getSystemModule() {
        return mSystemModule;
    }

    public IndexModule getIndexModule() {
        return mSayuModule;
    }

    public GiftModule getGiftModule() {
        return mGiftModule;
    }

    public ChatRoomModule getChatRoomModule() {
        return mChatRoomModule;
    }

    public DynamicModule getDynamicModule() {
        return mDynamicModule;
    }


}
