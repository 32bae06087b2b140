/*
 * Feeds GroupPlay server frames through an ExampleConnection and records each callback as one line
 * of text. Frame 6 carries a question, 7 another player's answer and 8 the right answer, while a
 * frame 9 with an unknown body adds no event. The test also checks that answerQuestion sends
 * msgType 1 with operator 4, the answer and currentSize, and sends nothing once the connection
 * reports it is closed.
 */
package com.ixvalio.gamesdk;

import static org.junit.Assert.assertEquals;

import com.ixvalio.gamesdk.base.ExampleConnection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The group quiz: question, a player's answer and the right answer come in; answers go out. */
@RunWith(RobolectricTestRunner.class)
public class GroupPlayTest {
    private final List<String> events = new ArrayList<>();
    private final ExampleConnection room = new ExampleConnection("u1");
    /**
     * Each callback turns its bean into one line, so the whole run of events can be compared as a
     * single string.
     */
    private final GroupPlay play = new GroupPlay(new CallBack() {
        public void onQuestionMessage(QuestionBean b) {
            events.add("question " + b.getCurrentSize() + "/" + b.getSize() + " " + b.getQuestion() + " " + b.getChoice() + " " + b.getTimeLimit() + "s " + b.getTips());
        }
        public void onPlayerAnswerMessage(PlayerAnswerBean b) {
            events.add(b.getUid() + " answered " + b.getAnswer() + " right=" + b.getIsRight() + " " + b.getRightNum());
        }
        public void onRightAnswerMessage(AnswerBean b) {
            events.add("answer " + b.getCurrentSize() + " " + b.getAnswer());
        }
    });

    @Test
    public void quizRound() throws Exception {
        // Joining binds the room as the play's control before any frames arrive or messages go
        // out.
        room.join(play);
        room.receive(6, "{gameType:1,question:'中国的首都是？',currentSize:1,size:5,timeLimit:15,tips:'两个字',answerLength:2,choice:['北京','上海']}");
        // The second argument becomes the currentSize field of the body that is sent.
        play.answerQuestion("北京", 1);
        room.receive(7, "{uid:'u2',answer:'上海',isRight:0,rightNum:0,currentSize:1}");
        room.receive(8, "{answer:'北京',currentSize:1}");
        // The expected list below has only three entries, so this frame must not reach any
        // callback.
        room.receive(9, "{answer:'?'}");

        assertEquals("[question 1/5 中国的首都是？ [北京, 上海] 15s 两个字, u2 answered 上海 right=0 0, answer 1 北京]", events.toString());
        JSONObject sent = room.sent.get(0);
        assertEquals(1, sent.getInt("msgType"));
        assertEquals("{\"msgData\":\"北京\",\"currentSize\":1,\"operator\":4}", sent.getJSONObject("body").toString());

        // With closed set, socketIsClose returns true, and the answer below adds nothing to sent,
        // which stays at one message.
        room.closed = true;
        play.answerQuestion("上海", 2);
        assertEquals(1, room.sent.size());
    }
}
