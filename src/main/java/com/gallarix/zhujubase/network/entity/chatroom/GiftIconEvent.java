/*
 * Serializable class with no fields; an instance carries no data beyond its type.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import java.io.Serializable;

public class GiftIconEvent implements Serializable {

    public GiftIconEvent() {
    }
}
