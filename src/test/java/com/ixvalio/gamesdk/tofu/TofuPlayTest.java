/*
 * Drives TofuPlay through one whole round over an ExampleConnection joined as player u1. Each
 * room.receive feeds in a frame with a message type and a JSON body, and the callback records
 * every call as a line in events. Each play method called between frames is expected to leave one
 * outgoing message in room.sent. Both lists are compared in order at the end, so the frames and
 * calls must stay in this sequence.
 */
package com.ixvalio.gamesdk.tofu;

import static org.junit.Assert.assertEquals;

import com.ixvalio.gamesdk.PlayerBean;
import com.ixvalio.gamesdk.base.ExampleConnection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The princess game: roles, the question, answer, choice and end steps and the notes come in; the player's choices go out. */
@RunWith(RobolectricTestRunner.class)
public class TofuPlayTest {
    /**
     * Records callback calls in arrival order; the final assertion compares its toString, so every
     * text added here and its order matter.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * u1 is this client's own uid; the role frame is expected to report the role and type of the
     * member with that uid (role 1, type 2), not u2's 0 and 1.
     */
    private final ExampleConnection room = new ExampleConnection("u1");
    private final TofuPlay play = new TofuPlay(new TofuCallBack() {
        public void onQuestionMessage(PlayerBean prince, PlayerBean member, int timeLimit) { events.add(member.getUid() + " asks " + prince.getUid()); }
        public void onRoleMessage(Integer role, Integer type, List<PlayerBean> members, int timeLimit) { events.add("my role " + role + " type " + type + " of " + members.size()); }
        public void onAnswer(int qaType, List<Integer> options, PlayerBean selectMember, PlayerBean prince, PlayerBean member, int timeLimit) {
            events.add(prince.getUid() + " answers " + qaType + " about " + selectMember.getUid() + " " + options);
        }
        public void selectPlayer(PlayerBean prince, int timeLimit) { events.add(prince.getUid() + " picks a player"); }
        public void selectPrincess(PlayerBean prince, int timeLimit) { events.add("pick the princess"); }
        public void onEndMessage(List<PlayerBean> winPlays, PlayerBean prince, PlayerBean selectMember, int timeLimit) {
            // get(0) needs at least one winner; the end frame below gives exactly one, u1.
            events.add("end: " + selectMember.getUid() + " chosen, winners " + winPlays.get(0).getUid());
        }
        // Needs at least two entries in the ranking; the game-over frame gives u1 then u2.
        public void onGameOverRank(List<PlayerBean> ranking) { events.add("rank " + ranking.get(0).getUid() + "," + ranking.get(1).getUid()); }
        public void onNoteMessage(TofuNoteBean note) { events.add("note " + note.getMember().getUid() + " qa " + note.getQaType()); }
        public void onNoteListMessage(List<TofuNoteBean> notes) { events.add("notes " + notes.size()); }
    });

    @Test
    public void gameFrames() throws Exception {
        // Joining first hooks play to the connection, so later frames reach its callback and its
        // calls are recorded in room.sent.
        room.join(play);
        room.receive(6, "{timeLimit:10,members:[{uid:'u2',seat:1,role:0,type:1},{uid:'u1',seat:2,role:1,type:2}]}");
        // Type 7 frames carry a step field; steps 0 to 4 are expected to reach onQuestionMessage,
        // onAnswer, selectPlayer, selectPrincess and onEndMessage in turn.
        room.receive(7, "{step:0,timeLimit:20,prince:{uid:'u2',seat:1},member:{uid:'u1',seat:2}}");
        // Expected to send operator 3, with the first argument as qaType 2 and the second as seat
        // 3.
        play.selectQuestion(2, 3);
        room.receive(7, "{step:1,qaType:2,timeLimit:15,prince:{uid:'u2'},member:{uid:'u1'},selectMember:{uid:'u3'},options:[0,1]}");
        play.answer(1);
        room.receive(7, "{step:2,timeLimit:15,prince:{uid:'u2'}}");
        play.selectPlayer(3);
        room.receive(7, "{step:3,timeLimit:15,prince:{uid:'u2'}}");
        play.selectPrincess(1);
        // This step 4 frame has no timeLimit, and it lists the winners under winMember, which the
        // callback receives as winPlays.
        room.receive(7, "{step:4,prince:{uid:'u2'},selectMember:{uid:'u2'},winMember:[{uid:'u1'}]}");
        // Before getNoteList, a type 8 frame with one entry is expected as a single onNoteMessage.
        // After the getNoteList call below, a type 8 frame with two entries is expected as one
        // onNoteListMessage carrying both.
        room.receive(8, "[{qaType:2,member:{uid:'u1'},prince:{uid:'u2'},selectMember:{uid:'u3'}}]");
        play.getNoteList();
        room.receive(8, "[{qaType:1,member:{uid:'u1'}},{qaType:2,member:{uid:'u3'}}]");
        room.receiveGameOver("{data:[{uid:'u1'},{uid:'u2'}]}");

        assertEquals("[my role 1 type 2 of 2, u1 asks u2, u2 answers 2 about u3 [0, 1], u2 picks a player, pick the princess,"
                + " end: u2 chosen, winners u1, note u1 qa 2, notes 2, rank u1,u2]", events.toString());
        List<String> sent = new ArrayList<>();
        // Only each message's body is compared here; the envelope's msgType is checked separately
        // below.
        for (JSONObject message : room.sent) sent.add(message.getJSONObject("body").toString());
        assertEquals("[{\"operator\":3,\"qaType\":2,\"seat\":3}, {\"operator\":4,\"reply\":1}, {\"operator\":6,\"seat\":3},"
                + " {\"operator\":7,\"seat\":1}, {\"operator\":9}]", sent.toString());
        // Only the first outgoing message's envelope is checked; it is expected to carry msgType
        // 5.
        assertEquals(5, room.sent.get(0).getInt("msgType"));
    }
}
