/*
 * Outer class with no fields; it holds only the empty Serializable nested ColorfulFont.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import java.io.Serializable;

public class ChatRoomDetailInfo {
    public static class ColorfulFont implements Serializable {
    }
}
