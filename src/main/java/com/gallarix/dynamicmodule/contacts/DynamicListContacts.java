/*
 * MVP contract for a dynamic list. The Presenter carries delete, follow and like requests, and the
 * View declares a matching callback for each. Follow and like pass a list position on both sides.
 */
package com.gallarix.dynamicmodule.contacts;

import com.gallarix.zhujubase.mvp.BasePresenter;
import com.gallarix.zhujubase.mvp.Contract;

public interface DynamicListContacts {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void delDynamic(String momentId);

        public abstract void followUser(String followUserId, boolean followed, int position);

        public abstract void dynamicLike(String momentId, boolean liked, int position);
    }

    interface View extends Contract.IView {
        void delDynamic();

        void followUser(int position);

        void dynamicLike(boolean like, int position);
    }
}
