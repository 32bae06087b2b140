/*
 * Groups the integer codes for call state and call type, with IntDef annotations that let lint
 * flag ints outside each set wherever a parameter or return carries them; the annotations exist
 * only in source.
 */
package com.gallarix.zhujubase.IService.call;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CallConstants {
    /**
     * 通话状态
     * 未通话，拨打语音请求中或者视频拨打请求中，视频通话中
     */
    int CALL_DEFAULT = 0;
    int CALL_LAUNCH = 1;
    int CALL_ACCEPT = 2;
    int CALL_ING = 3;

    int TYPE_VOICE = 1;
    int TYPE_VIDEO = 3;
    int TYPE_INVITE_CALL = 4;

    @IntDef({CallConstants.TYPE_VOICE,CallConstants.TYPE_VIDEO, CallConstants.TYPE_INVITE_CALL})
    @Retention(RetentionPolicy.SOURCE)
    @interface CallType{

    }

    @IntDef({CallConstants.CALL_DEFAULT, CallConstants.CALL_LAUNCH,CallConstants.CALL_ACCEPT, CallConstants.CALL_ING})
    @Retention(RetentionPolicy.SOURCE)
    @interface CallState{

    }

}
