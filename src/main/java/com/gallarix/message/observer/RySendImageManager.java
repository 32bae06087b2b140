/*
 * Fans out an image-send request, made of a path plus original and gif flags, to every registered
 * observer. The observer list is a static shared ArrayList, the single instance comes from a
 * lazily loaded holder class, and registration ignores null and anything already in the list.
 */
package com.gallarix.message.observer;

import java.util.ArrayList;
import java.util.List;

public class RySendImageManager {

    public static List<RySendImageObservable> listObservers = new ArrayList<>();

    static class InstanceHolder {
        static final RySendImageManager INSTANCE = new RySendImageManager();
    }

    private RySendImageManager() {
    }

    public static RySendImageManager getInstance() {
        return RySendImageManager.InstanceHolder.INSTANCE;
    }

    /**
     * 注册观察者
     *
     * @param observable
     */
    public void registerSendOpenAgoraObservable(RySendImageObservable observable) {
        if (observable != null && !listObservers.contains(observable)) {
            listObservers.add(observable);
        }
    }

    /**
     * 反注册观察者
     *
     * @param observable
     */
    public void unRegisterSendOpenAgoraObservable(RySendImageObservable observable) {

        if (observable != null) {
            listObservers.remove(observable);
        }
    }

    /**
     * @param path
     * @param original
     * @param gif
     */
    public void sendImage(String path, boolean original, boolean gif) {
        // Observers are called in registration order. None may register or unregister from inside
        // sendImage, since changing the ArrayList during this for-each loop throws
        // ConcurrentModificationException.
        for (RySendImageObservable observable : listObservers) {
            observable.sendImage(path, original, gif);
        }
    }

    public interface RySendImageObservable {
        void sendImage(String path, boolean original, boolean gif);
    }
}
