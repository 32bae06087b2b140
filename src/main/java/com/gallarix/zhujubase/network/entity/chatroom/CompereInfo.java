/*
 * Empty Serializable class, so a serialized copy carries only its class.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import java.io.Serializable;

public class CompereInfo implements Serializable {
}
