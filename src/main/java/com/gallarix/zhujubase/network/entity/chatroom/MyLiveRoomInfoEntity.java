/*
 * Empty class declaring no state and no behavior of its own.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

public class MyLiveRoomInfoEntity {
}
