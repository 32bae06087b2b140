/*
 * Acts as both the room connection and the gomoku server. It keeps a 15x15 board, the list of
 * moves in order, and whose turn it is. place() drops moves on occupied cells and moves out of
 * turn; a legal move is recorded, flips the turn and is sent back as frame 6, then five in a row
 * ends the game. Moves come from this user's sent messages (operator 3) or from opponentMoves.
 * opponentAgreesTakeBack undoes the last move with frames 5 and 6.
 */
package com.ixvalio.gamesdk.chess;

import com.ixvalio.gamesdk.base.ExampleConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An example connection for gomoku that also does the game server's part: it holds the 15x15
 * board, takes this user's moves (black) and the opponent's (white), answers each with the frames
 * ChessPlay parses (7 board, 6 move or take-back, 5 take-back step) and ends the game on five in
 * a row.
 */
public class GomokuServer extends ExampleConnection {
    private static final int BLACK = FiveChessView.BLACK, WHITE = FiveChessView.WHITE, EMPTY = -1;
    private final String opponentUid;
    /**
     * Indexed [x][y]; each cell holds a stone colour or EMPTY.
     */
    private final int[][] board = new int[15][15];
    /**
     * Each entry is {x, y, colour} in the order played; the last entry is the one a take-back
     * removes.
     */
    private final List<int[]> moves = new ArrayList<>();
    private int turn = BLACK;
    public boolean takeBackAsked;

    public GomokuServer(String uid, String opponentUid) {
        super(uid);
        this.opponentUid = opponentUid;
        // Every cell starts EMPTY rather than the array's default of 0.
        for (int[] column : board) java.util.Arrays.fill(column, EMPTY);
    }

    public void start() {
        // The user gets black with a 30 s limit, the opponent white, and the game starts with no
        // spots.
        receive(7, "{black:{uid:'" + uid + "',uname:'我',timeLimit:30},"
                + "white:{uid:'" + opponentUid + "',uname:'对手',timeLimit:0},spots:[]}");
    }

    public void opponentMoves(int x, int y) throws JSONException {
        place(x, y, WHITE);
    }

    public void opponentAgreesTakeBack() throws JSONException {
        takeBackAsked = false;
        // At least one move must have been made; on an empty list remove throws.
        int[] last = moves.remove(moves.size() - 1);
        board[last[0]][last[1]] = EMPTY;
        // The turn goes back to the side whose stone was removed, so that side plays again.
        turn = last[2];
        // The step frame goes first, then the removed spot with isBack 1 and the restored turn as
        // its colour.
        receive(5, "{operator:4,step:1}");
        receive(6, "{spot:[" + last[0] + "," + last[1] + "," + last[2] + "],isBack:1,color:" + turn + ",timeLimit:30}");
    }

    @Override
    protected void onMessage(JSONObject body) throws JSONException {
        // optInt gives 0 for a missing operator, so such messages match neither branch and are
        // ignored.
        if (body.optInt("operator") == 3) {
            JSONArray spot = body.getJSONArray("spot");
            place(spot.getInt(0), spot.getInt(1), spot.getInt(2));
        } else if (body.optInt("operator") == 4 && body.optInt("step") == 0) {
            takeBackAsked = true;
        }
    }

    private void place(int x, int y, int type) throws JSONException {
        // Occupied cells and out-of-turn moves are dropped without reply; coordinates outside 0 to
        // 14 would throw.
        if (board[x][y] != EMPTY || type != turn) return;
        board[x][y] = type;
        moves.add(new int[]{x, y, type});
        turn = type == BLACK ? WHITE : BLACK;
        // The move frame goes out before the win check, so the last stone reaches the view before
        // the game-over message.
        receive(6, "{spot:[" + x + "," + y + "," + type + "],isBack:0,color:" + turn + ",timeLimit:30}");
        JSONArray five = fiveThrough(x, y, type);
        if (five != null) {
            String winner = type == BLACK ? uid : opponentUid;
            receiveGameOver(new JSONObject().put("uid", winner).put("data", new JSONObject().put("winSpots", five)).toString());
        }
    }

    private JSONArray fiveThrough(int x, int y, int type) {
        int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (int[] d : directions) {
            JSONArray line = new JSONArray();
            for (int sign = -1; sign <= 1; sign += 2) {
                // The backward walk starts at i = 1 so the placed stone, taken at i = 0 going
                // forward, is counted once. For example, placing (7,7) after black's (3,7) to
                // (6,7) collects 6, 5, 4 and 3 backward, then 7 forward, which is five.
                for (int i = sign == -1 ? 1 : 0; ; i++) {
                    int cx = x + sign * i * d[0], cy = y + sign * i * d[1];
                    if (cx < 0 || cy < 0 || cx >= 15 || cy >= 15 || board[cx][cy] != type) break;
                    line.put(new JSONArray().put(cx).put(cy).put(type));
                }
            }
            // Runs longer than five also win, and the whole run is returned as the win spots.
            if (line.length() >= 5) return line;
        }
        return null;
    }
}
