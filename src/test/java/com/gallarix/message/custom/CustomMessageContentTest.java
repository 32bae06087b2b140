/*
 * Round-trips every String property of the listed message content types through encode and the
 * byte[] constructor, one property at a time, and collects each one that does not come back.
 * Reflection finds the setter and getter pairs, so a new String property on any listed type is
 * checked with no change to the test. Failures are gathered rather than thrown at the first, so
 * one run reports all of them.
 */
package com.gallarix.message.custom;

import static org.junit.Assert.assertEquals;

import com.gallarix.zhujubase.message.RXGameMessageContent;

import io.rong.imlib.model.MessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every custom message type comes back from its own encoding with the text it was given: each
 * String field, set alone, is read back by the byte[] constructor under the key encode wrote it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageContentTest {
    /**
     * Each type needs a public no-arg constructor and a public byte[] constructor, since both are
     * called by reflection; if either is missing, the call throws and the test fails.
     */
    private static final Class<?>[] TYPES = {BroadcastMessageContent.class, InteractiveMsgContent.class,
            RXChatRoomGameMessageContent.class, RXChatRoomJoinContent.class, RXChatRoomNoticeFensContent.class,
            RXChatRoomQuitContent.class, RXCreateGroupContent.class, RXCustomTipMessageContent.class,
            RXDiceMessageContent.class, RXGiftMessageContent.class, RXGroupEditContent.class, RXGroupJoinContent.class,
            RXGroupKickContent.class, RXGroupQuitContent.class, RXLongTipMessageContent.class, RXPunishMessageContent.class,
            RXRedPkgMessageContent.class, RXShareMessageContent.class, RXShareMessageMomentContent.class,
            RXShowGameCreateTipMessageContent.class, RXShowTipMessageContent.class, RedPackageTipMessageContent.class,
            RxAgoraCallMessageContent.class, TempNotifyMsgContent.class, RXGameMessageContent.class};

    @Test
    public void eachStringFieldSurvivesItsOwnEncodeAndDecode() throws Exception {
        List<String> lost = new ArrayList<>();
        for (Class<?> type : TYPES) {
            for (Method setter : type.getMethods()) {
                // Only one-argument String setters count, and setExtra is skipped, so the extra
                // field is never round-tripped here.
                if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1
                        || setter.getParameterTypes()[0] != String.class || setter.getName().equals("setExtra")) {
                    continue;
                }
                Method getter;
                try {
                    // The getter is paired by name, so setGiftName goes with getGiftName; a setter
                    // with no public no-arg getter of that name is skipped, not failed.
                    getter = type.getMethod("get" + setter.getName().substring(3));
                } catch (NoSuchMethodException none) {
                    continue;
                }
                // A fresh instance for each setter, so only that field is set and a value held in
                // another field cannot hide a lost one.
                MessageContent content = (MessageContent) type.getConstructor().newInstance();
                // The value embeds the setter name, e.g. "v-setGiftName", so each field gets a
                // distinct value.
                String value = "v-" + setter.getName();
                setter.invoke(content, value);
                MessageContent back = (MessageContent) type.getConstructor(byte[].class).newInstance((Object) content.encode());
                if (!value.equals(getter.invoke(back))) {
                    lost.add(type.getSimpleName() + "." + setter.getName().substring(3));
                }
            }
        }
        // Comparing with an empty list makes the failure message print every lost Type.Field at
        // once.
        assertEquals("fields lost in encode/decode", new ArrayList<String>(), lost);
    }
}
