package com.gallarix.message.custom;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.message.ImPeer;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Custom messages another user sends show in the chat through the providers the app registered. */
public class CustomMessageProvidersTest extends AppTest {

    @Test
    public void aTipADiceRollAndASharedActivityShowInTheChat() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);
        // The saved account carries uid 10001, the id the peer addresses its messages to; the
        // token is the one loggedInAs already stored.
        UserLoginInfo account = new UserLoginInfo();
        account.setToken(RXingUtils.getLoginToken());
        UserLoginInfo.LoginInfo me = new UserLoginInfo.LoginInfo();
        me.setUid("10001");
        account.setUserInfo(me);
        RXingUtils.saveLoginAccount(account);

        ImPeer peer = new ImPeer(phone.server, "10002");
        RXShareMessageContent share = new RXShareMessageContent();
        JSONObject info = new JSONObject();
        info.put("shareTxt", "一起来玩：周末剧本杀");
        info.put("shareTime", "周六 14:00");
        // The share card's content is a JSON string holding shareTxt and shareTime; the chat must
        // show the shareTxt text.
        share.setJsonContent(info.toJSONString());
        peer.send(ImPeer.PRIVATE, "10001", share);
        RXDiceMessageContent dice = new RXDiceMessageContent();
        // Content "5" is the rolled value; the check below finds the dice by content description
        // and requires only a visible image, not a particular face.
        dice.setContent("5");
        peer.send(ImPeer.PRIVATE, "10001", dice);
        Map<String, Object> extra = new HashMap<>();
        extra.put("highlightText", "周末剧本杀");
        // The tip is built from its text and an extra map whose highlightText is a substring of
        // that text; the full tip text must still show.
        peer.send(ImPeer.PRIVATE, "10001", RXShowTipMessageContent.setCustomTipMessage("阿桔邀请你加入周末剧本杀", extra));
        phone.wait(1000);

        RouterMessage.ConversationActivity("10002", "阿桔", false);
        phone.settle().top(ConversationActivity.class);

        assertTrue(phone.texts().toString(), phone.texts().contains("一起来玩：周末剧本杀"));
        java.util.ArrayList<android.view.View> dice5 = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION collects views whose content description contains
        // "骰子"; the cast below assumes each match is an ImageView.
        phone.top().getWindow().getDecorView().findViewsWithText(dice5, "骰子", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(dice5.stream().anyMatch(v -> v.isShown() && ((android.widget.ImageView) v).getDrawable() != null));
        assertTrue(phone.texts().toString(), phone.texts().contains("阿桔邀请你加入周末剧本杀"));
    }

    @Test
    public void aGiftSentToMeInAPrivateChatSaysItIsForMe() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);

        RXGiftMessageContent gift = new RXGiftMessageContent();
        gift.setContent("「礼物」");
        gift.setGiftName("玫瑰");
        new ImPeer(phone.server, "10002").send(ImPeer.PRIVATE, "10001", gift);
        phone.wait(1000);

        RouterMessage.ConversationActivity("10002", "阿桔", false);
        phone.settle().top(ConversationActivity.class);

        // The raw content "「礼物」" is not what is checked: the gift name must appear inside a
        // sentence addressed to the receiver.
        assertTrue(phone.texts().toString(), phone.texts().contains("送礼物「玫瑰」给你"));
    }
}
