/*
 * Drives UndercoverPlay through one round over an ExampleConnection joined as u1. It feeds frames
 * of types 6, 7 and 8 and a game-over frame, records every callback as a line in events, and
 * checks the messages the play sends. A single type 6 frame yields both the role counts and the
 * word, and the counts are expected first.
 */
package com.ixvalio.gamesdk.undercover;

import static org.junit.Assert.assertEquals;

import com.ixvalio.gamesdk.PlayerBean;
import com.ixvalio.gamesdk.base.ExampleConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Who is the undercover: word, speaking turns, votes and the result come in; speech and votes go out. */
@RunWith(RobolectricTestRunner.class)
public class UndercoverPlayTest {
    private final List<String> events = new ArrayList<>();
    private final ExampleConnection room = new ExampleConnection("u1");
    private final UndercoverPlay play = new UndercoverPlay(new UndercoverCallBack() {
        public void onWordMessage(String word) { events.add("word " + word); }
        public void onSay(String uid, int timeLimit) { events.add(uid + " speaks " + timeLimit); }
        public void onVoteList(List<PlayerBean> list, int timeLimit) { events.add("vote among " + uids(list) + " " + timeLimit); }
        public void onVoteResult(List<UVoteResultBean> votes, List<PlayerBean> kicks, int timeLimit) {
            UVoteResultBean first = votes.get(0);
            events.add(first.getBeVoted().getUid() + " voted by " + uids(first.getVoteds()) + ", out " + uids(kicks) + " role " + kicks.get(0).getRole());
        }
        public void onGameOver(List<UGameResultBean> list) {
            for (UGameResultBean r : list) events.add(r.getWord() + " role " + r.getRole() + " win=" + r.getIsWin() + " " + uids(r.getMembers()));
        }
        public void onRoleCount(int normal, int rubber, int undercover) { events.add("roles " + normal + "/" + rubber + "/" + undercover); }
    });

    @Test
    public void gameFrames() throws Exception {
        room.join(play);
        // role0, role1 and role2 go to the three arguments of onRoleCount in that order, giving
        // "roles 3/0/1".
        room.receive(6, "{word:'苹果',roleCount:{role0:3,role1:0,role2:1}}");
        // Step 0 names the speaker and its time limit; the step 1 frame below lists the members to
        // vote among.
        room.receive(7, "{step:0,uid:'u1',timeLimit:30}");
        // Sent as operator 3, with the number as message.type and the text as message.data.
        play.selectWord(1, "一种水果");
        // Ends the speaking turn with a bare operator 7 message.
        play.endSay();
        room.receive(7, "{step:1,timeLimit:20,members:[{uid:'u2'},{uid:'u3'}]}");
        play.vote("u3");
        // voteResult pairs each voted-for player with the players who voted for them. Of the two
        // overMembers, only u3 is expected in the kicked list, keeping its role 2.
        room.receive(8, "{timeLimit:5,voteResult:[{beVoted:{uid:'u3'},voteds:[{uid:'u1'},{uid:'u2'}]}],"
                + "overMembers:[{uid:'u3',role:2,isWin:0},{uid:'u1',role:0,isWin:1}]}");
        // Each game-over entry is expected to become one UGameResultBean, reported in the frame's
        // order.
        room.receiveGameOver("{data:[{word:'苹果',role:0,isWin:1,members:[{uid:'u1'},{uid:'u2'}]},{word:'梨',role:2,isWin:0,members:[{uid:'u3'}]}]}");

        assertEquals("[roles 3/0/1, word 苹果, u1 speaks 30, vote among [u2, u3] 20, u3 voted by [u1, u2], out [u3] role 2,"
                + " 苹果 role 0 win=1 [u1, u2], 梨 role 2 win=0 [u3]]", events.toString());
        assertEquals("{\"operator\":3,\"message\":{\"type\":1,\"data\":\"一种水果\"}}", room.sent.get(0).getJSONObject("body").toString());
        assertEquals("{\"operator\":7}", room.sent.get(1).getJSONObject("body").toString());
        // lastSent is compared like the bodies above, so it is expected to give the body of the
        // vote message, the third one sent.
        assertEquals("{\"operator\":4,\"beVotedUid\":\"u3\"}", room.lastSent().toString());
        // The vote message is expected to carry msgType 4.
        assertEquals(4, room.sent.get(2).getInt("msgType"));
    }

    /**
     * Collects the uids in list order, so the printed lists keep the order of the frames.
     */
    private static List<String> uids(List<PlayerBean> list) {
        List<String> uids = new ArrayList<>();
        for (PlayerBean p : list) uids.add(p.getUid());
        return uids;
    }
}
