/*
 * Keeps one process-wide, in-memory list of emoji groups, created empty on first access; callers
 * read and fill the list returned by getEmojiList.
 */
package com.gallarix.zhujubase.richtext;

import com.gallarix.zhujubase.richtext.entity.EmojiFatherBean;

import java.util.ArrayList;
import java.util.List;

public class CacheEmojiManager {

    private static CacheEmojiManager mInstance;
    private List<EmojiFatherBean> mEmojiList;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, so later
     * calls return without synchronising.
     */
    public static CacheEmojiManager getInstance() {
        if (mInstance == null) {
            synchronized (CacheEmojiManager.class) {
                if (mInstance == null) {
                    mInstance = new CacheEmojiManager();
                }
            }
        }
        return mInstance;
    }

    public List<EmojiFatherBean> getEmojiList() {
        // Every caller gets the same list object, so changes made through one reference show up
        // for all of them.
        if (mEmojiList == null) {
            mEmojiList = new ArrayList<>();
        }
        return mEmojiList;
    }
}
