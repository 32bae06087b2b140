/*
 * Covers draw-and-guess in two parts. In the first, a drawer's PaintView and a guesser's PaintView
 * each have their own PaintPlay and ExampleConnection, and the drawer's room relays stroke events
 * to the guesser as frame 6. The test checks the scale, the stroke message, the guesser's pixels,
 * undo and redo, the background colour, a late joiner rebuilt from stored strokes, and clear. In
 * the second, a PaintPlay with a callback is fed each kind of round frame and game over, and the
 * test checks the events and the messages sent.
 */
package com.ixvalio.gamesdk.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ixvalio.gamesdk.AnswerBean;
import com.ixvalio.gamesdk.PlayerAnswerBean;
import com.ixvalio.gamesdk.PlayerBean;
import com.ixvalio.gamesdk.base.ExampleConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Draw-and-guess: the drawer's strokes reach a guesser's PaintView through the server's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintPlayTest {
    private final List<String> events = new ArrayList<>();
    /**
     * The spot of each flag-8 message in order; these are handed to the late joiner as its lines.
     */
    private final List<String> storedLines = new ArrayList<>();
    private final ExampleConnection guesserRoom = new ExampleConnection("u1");
    /** The server relays the drawer's stroke events (command 5) to the guessers as command 6 and keeps each whole stroke (flag 8). */
    private final ExampleConnection drawerRoom = new ExampleConnection("u2") {
        @Override
        protected void onMessage(JSONObject body) {
            if (body.optInt("flag") == 8) storedLines.add(body.optString("spot"));
            else guesserRoom.receive(6, body.toString());
        }
    };

    @Test
    public void strokesReachTheGuesser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        activity.setContentView(screen);
        // The drawer is 400 px square and the guesser 200 px, so the guesser scales by 200 / 400 =
        // 0.5.
        PaintView drawer = view(screen, 400, drawerRoom);
        PaintView guesser = view(screen, 200, guesserRoom);
        drawer.setCanDraw(true);
        // Running the main looper lays the views out and delivers the drawer's size message before
        // any strokes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, guesser.scanX, 0f); // the drawer's size (flag 0) came first

        // A horizontal stroke on the drawer from x 50 to 300 at y 100, which the guesser draws at
        // half size along y 50.
        touch(drawer, MotionEvent.ACTION_DOWN, 50, 100);
        touch(drawer, MotionEvent.ACTION_MOVE, 150, 100);
        touch(drawer, MotionEvent.ACTION_MOVE, 250, 100);
        touch(drawer, MotionEvent.ACTION_UP, 300, 100);
        // Index 0 is the size message, so the pen-down event is the second message sent.
        JSONObject sent = drawerRoom.sent.get(1);
        assertEquals(5, sent.getInt("command"));
        assertEquals("{\"spot\":{\"lineWidth\":10,\"lineColor\":\"#000000\",\"isErase\":0,\"x\":50,\"y\":100},\"flag\":1,\"operator\":4}", sent.getJSONObject("body").toString());
        assertEquals(1, guesser.pathList.size());
        // (100, 50) lies on the scaled stroke, while (100, 80) is 30 px below it and stays
        // transparent.
        assertEquals(Color.BLACK, guesser.mBitmap.getPixel(100, 50));
        assertEquals(0, guesser.mBitmap.getPixel(100, 80));

        // Undo on the drawer removes the stroke from the guesser's list and bitmap, and redo draws
        // it again.
        drawer.back();
        assertEquals(0, guesser.pathList.size());
        assertEquals(0, guesser.mBitmap.getPixel(100, 50));
        drawer.forward();
        assertEquals(Color.BLACK, guesser.mBitmap.getPixel(100, 50));
        drawer.setBgColor(Color.YELLOW);
        // The background colour reaches the guesser as a ColorDrawable.
        assertEquals(Color.YELLOW, ((ColorDrawable) guesser.getBackground()).getColor());

        // a guesser who joins now gets the round with the stored strokes (command 7, step 2)
        ExampleConnection lateRoom = new ExampleConnection("u3");
        PaintView late = view(screen, 200, lateRoom);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored strokes come with a 400x400 drawing size, so the 200 px late view scales by
        // half and the stroke lands on the same pixel as on the guesser.
        JSONObject question = new JSONObject().put("lines", new JSONArray(storedLines)).put("bgColor", "#FFFF00").put("screenW", 400).put("screenH", 400);
        lateRoom.receive(7, new JSONObject().put("step", 2).put("currentSize", 1).put("uid", "u2").put("question", question).toString());
        assertEquals(1, late.pathList.size());
        assertEquals(Color.BLACK, late.mBitmap.getPixel(100, 50));

        // Clear empties the guesser's stroke list and its bitmap.
        drawer.clear();
        assertTrue(guesser.pathList.isEmpty());
        assertEquals(0, guesser.mBitmap.getPixel(100, 50));
    }

    @Test
    public void roundFrames() throws Exception {
        PaintPlay play = new PaintPlay(new PaintCallBack() {
            public void onReady(int countdown) { events.add("ready " + countdown); }
            public void onSelectMessage(PaintSelectBean b) { events.add(b.getUid() + " picks from " + b.getChoice() + " in " + b.getChoiceTimeLimit()); }
            public void onPaintMessage(PaintQuestionBean b) { events.add(b.getUid() + " draws " + b.getAnswer() + " (" + b.getTips() + ") " + b.getTimeLimit()); }
            public void onPlayerAnswerMessage(PlayerAnswerBean b) { events.add(b.getUid() + " guessed " + b.getAnswer() + " right=" + b.getIsRight() + " +" + b.getScore()); }
            public void onRightAnswerMessage(AnswerBean b) { events.add("answer " + b.getAnswer()); }
            public void onGameOverRank(List<PlayerBean> rank) { events.add("rank " + rank.get(0).getUname() + " " + rank.get(0).getNum()); }
        });
        ExampleConnection room = new ExampleConnection("u2");
        room.join(play);
        // Frame 7 with currentSize 0 is the countdown, giving "ready 3".
        room.receive(7, "{currentSize:0,timeLimit:3}");
        room.receive(7, "{step:1,currentSize:1,uid:'u2',choiceTimeLimit:10,choice:['苹果','香蕉']}");
        // changeQuestion sends operator 9, which is the first message sent.
        play.changeQuestion();
        // The picked word goes out as operator 3 with msgData, the last message sent.
        play.selectWord("苹果");
        room.receive(7, "{step:2,currentSize:1,uid:'u2',timeLimit:60,tips:'水果',answer:'苹果'}");
        room.receive(8, "{uid:'u3',answer:'苹果',isRight:1,score:2,currentSize:1}");
        room.receive(9, "{answer:'苹果',currentSize:1}");
        // The game-over data is a list of players, and the callback reports the first one's name
        // and score.
        room.receiveGameOver("{data:[{uid:'u3',uname:'小明',num:2,seat:1}]}");

        assertEquals("[ready 3, u2 picks from [苹果, 香蕉] in 10, u2 draws 苹果 (水果) 60, u3 guessed 苹果 right=1 +2, answer 苹果, rank 小明 2]", events.toString());
        assertEquals("{\"operator\":9}", room.sent.get(0).getJSONObject("body").toString());
        assertEquals("{\"operator\":3,\"msgData\":\"苹果\"}", room.lastSent().toString());
        // Messages from this game go out with msgType 2.
        assertEquals(2, room.sent.get(0).getInt("msgType"));
    }

    /**
     * Each view gets its own PaintPlay, which is bound to the view, joined to the room, and then
     * given a square of the given size in pixels.
     */
    private static PaintView view(LinearLayout screen, int size, ExampleConnection room) {
        PaintView view = new PaintView(screen.getContext());
        PaintPlay play = new PaintPlay();
        view.bindPaintPlay(play);
        room.join(play);
        screen.addView(view, new LinearLayout.LayoutParams(size, size));
        return view;
    }

    private static void touch(PaintView view, int action, float x, float y) {
        // All events share time 0; only the action and position are used here.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
