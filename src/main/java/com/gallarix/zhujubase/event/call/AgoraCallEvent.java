/*
 * Bus event carrying one AgoraCallMsg, set at construction and replaceable through setMsg.
 */
package com.gallarix.zhujubase.event.call;

import com.gallarix.zhujubase.event.BaseBusEvent;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;

/**
 * 接受语音/视频/聊天CMD通知
 */
public class AgoraCallEvent extends BaseBusEvent {
    private AgoraCallMsg msg;

    public AgoraCallEvent(AgoraCallMsg msg) {
        this.msg = msg;
    }

    public AgoraCallMsg getMsg() {
        return msg;
    }

    public void setMsg(AgoraCallMsg msg) {
        this.msg = msg;
    }
}
