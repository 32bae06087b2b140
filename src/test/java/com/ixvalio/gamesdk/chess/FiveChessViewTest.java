/*
 * Plays gomoku on a FiveChessView bound to ChessPlay, with GomokuServer acting as the game server.
 * The user plays black, and taps are aimed at the pixel centres of cells. The server answers each
 * legal move with frames, and the test checks the board event, that out-of-turn taps are ignored,
 * the shape of the move message, the drawn stone colours, the win and a take-back.
 */
package com.ixvalio.gamesdk.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.ixvalio.gamesdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** A game of gomoku on FiveChessView through ChessPlay, against the example server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FiveChessViewTest {
    /**
     * Callback events recorded in order; only the last one or the whole list is compared.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * u1 is this user and takes black, and u2 is the opponent.
     */
    private final GomokuServer server = new GomokuServer("u1", "u2");
    private FiveChessView view;

    @Before
    public void sitDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new FiveChessView(activity);
        view.setBackgroundResource(R.drawable.chess_board);
        activity.setContentView(view);
        // Running the main looper lets the view lay out and size its cells before the tests tap or
        // draw.
        shadowOf(Looper.getMainLooper()).idle();

        ChessPlay play = new ChessPlay(new ChessCallBack() {
            public void onChessBack(int step) { events.add("back " + step); }
            public void onChessBoardData(ChessPlayerBean white, ChessPlayerBean black) { events.add("board " + black.getUname() + " vs " + white.getUname()); }
            public void onChessData(int color, int timeLimit) { }
            public void onWinnerMessage(String uid, int color) { events.add("winner " + uid + " " + color); }
        });
        // The user is black, matching the board frame the server sends, which names u1 as black.
        view.setUseAction(FiveChessView.BLACK);
        view.bindChessView(play);
        server.join(play);
        // start delivers board frame 7, which produces the first event, "board 我 vs 对手".
        server.start();
    }

    @Test
    public void fiveInARowWins() throws Exception {
        assertEquals("[board 我 vs 对手]", events.toString());
        // Black plays (3,7) to (6,7) and white plays (3,8) to (6,8), which gives eight stones and
        // four sends from this user.
        for (int x = 3; x <= 6; x++) {
            tap(x, 7);
            tap(x + 1, 8); // not this user's turn: nothing is sent
            server.opponentMoves(x, 8);
        }
        assertEquals(8, view.chessList.size());
        // A spot is [x, y, colour]; the first black stone goes out as [3,7,1] in a message of
        // msgType 3.
        assertEquals("[3,7,1]", server.sent.get(0).getJSONObject("body").getJSONArray("spot").toString());
        assertEquals(3, server.sent.get(0).getInt("msgType"));
        // Only the four black moves were sent, so none of the out-of-turn taps reached the server.
        assertEquals(4, server.sent.size());

        Bitmap screen = draw();
        assertEquals(Color.BLACK, near(screen.getPixel(center(3), center(7))));
        assertEquals(Color.WHITE, near(screen.getPixel(center(3), center(8))));
        // A quarter cell away from the centre of cell (10,10), so the sample lands on empty board
        // rather than a grid line.
        int q = view.mChessSize / 4;
        assertEquals(Color.YELLOW, near(screen.getPixel(center(10) + q, center(10) + q))); // empty board

        // (7,7) completes the run from 3 to 7 on row 7, so the server sends the game over with
        // those five spots.
        tap(7, 7);
        assertEquals("winner u1 1", events.get(events.size() - 1));
        assertEquals(5, view.winList.size());
        // 8 + 1 - 5 = 4: the five winning stones move to winList and the other four stay in
        // chessList.
        assertEquals(4, view.chessList.size()); // the winning stones are drawn apart, pulsing
    }

    @Test
    public void takeBackRemovesTheStone() throws Exception {
        tap(7, 7);
        // The request goes out as operator 4 with step 0, which the server records as a take-back
        // request.
        view.chessPlay.requestBack();
        assertTrue(server.takeBackAsked);
        server.opponentAgreesTakeBack();
        assertEquals("back 1", events.get(events.size() - 1));
        assertEquals(0, view.chessList.size());
        // After the take-back the turn is black's again, so this tap places a stone.
        tap(6, 6); // black's turn again
        assertEquals(1, view.chessList.size());
    }

    private int center(int cell) {
        // The pixel centre of a cell; for example, with a cell of 60 px, cell 3 centres at 180 +
        // 30 = 210.
        return cell * view.mChessSize + view.mChessSize / 2;
    }

    private void tap(int x, int y) {
        float px = center(x), py = center(y);
        // A down and an up at the same point, 10 ms apart, make the tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, px, py, 0));
    }

    private Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Black, white or the board's colour, whichever the pixel is nearest to. */
    private static int near(int pixel) {
        int sum = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
        // Channel sums below 150 count as black and above 700 as white (the most is 765); anything
        // between counts as board.
        return sum < 150 ? Color.BLACK : sum > 700 ? Color.WHITE : Color.YELLOW;
    }
}
