/*
 * Draws a 15-line five-in-a-row board and turns taps into moves. A tap reaches addChess, which
 * sends the move through ChessPlay without touching the board. Pieces appear only when the
 * listener installed by bindChessView receives them back; it then updates chessList and redraws.
 * action holds the color whose turn it is and userAction the color this user plays, and a move is
 * sent only when they match. Piece bitmaps are built once at the first layout. Winning pieces
 * blink by changing alpha on each frame and scheduling the next one.
 */
package com.ixvalio.gamesdk.chess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvalio.gamesdk.R;

import java.util.ArrayList;
import java.util.List;

public class FiveChessView extends View {

    public static final String TAG = "GameView";
    public ChessPlay chessPlay;
    public int boardColor = 0;
    public float boardWidth = 0f;
    public float anchorWidth = 0f;
    public int lineNum = 15;
    /**
     * Color allowed to move, set from ChessPlay through onAction; -1 (VISIT) means nobody may
     * move, and init restores it.
     */
    public int action = -1;//可以下子的状态
    public static final int VISIT = -1;
    public static final int BLACK = 1;
    public static final int WHITE = 0;
    /**
     * Pieces on the board in arrival order; the last entry gets the last-move frame, and winning
     * pieces are moved out of it into winList.
     */
    public List<ChessBean> chessList = new ArrayList<>();

    public Paint boardPaint = new Paint();
    public Paint chessPaint = new Paint();

    public Bitmap mBlack = null;
    public Bitmap mBlackNew = null;
    public Bitmap mWhite = null;
    public Bitmap mWhiteNew = null;
    public Bitmap bFocus;
    public int mChessboardWidth = 0;
    public int mChessboardHeight = 0;
    public int mChessSize = 0;
    /**
     * Custom drawable ids for black, white and the last-move frame; -1 selects the bundled
     * drawable, and a value only takes effect if set before the first layout builds the bitmaps.
     */
    public int blackRes = -1;
    public int whiteRes = -1;
    public int lastRes = -1;

    public List<ChessBean> winList = new ArrayList<>();//赢的那方与位置
    public Paint winPaint = new Paint();
    /**
     * Opacity of the blinking winning pieces, kept within 0..255; isAdd tells whether it is rising
     * or falling.
     */
    public int alpha = 255;
    public boolean isAdd = false;

    /**
     * Cell indices where the current touch started.
     */
    public int downX, downY;

    public FiveChessView(Context context) {
        this(context, null);
    }

    public FiveChessView(Context context, AttributeSet attrs) {
        super(context, attrs);

        boardColor = Color.BLACK;
        boardWidth = 4;
        anchorWidth = 12f;

        chessPaint.setAntiAlias(true);
        boardPaint.setStrokeWidth(boardWidth);
        boardPaint.setColor(boardColor);

        setFocusable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is rounded down to a multiple of lineNum so cells are whole pixels, and the
        // height equals the width: 1000 px becomes a 990 px square.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width % lineNum != 0) {
            width = (width / lineNum) * lineNum;
        }
        setMeasuredDimension(width, width * (lineNum / lineNum));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        mChessboardWidth = lineNum;
        mChessboardHeight = lineNum;
        // Cell size in pixels, for example 990 / 15 = 66.
        mChessSize = (right - left) / lineNum;

        // Bitmaps are made only once, so later layouts keep the first size and drawables.
        if (mWhite == null) {
            int width = getWidth();
            int height = getHeight();
            mWhite = createChess(width, height, 1);
            mBlack = createChess(width, height, 0);
            bFocus = createChess(width, height, 4);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawChessBoard(canvas);
        drawChess(canvas);
        if (winList.size() > 0) {
            drawWinChess(canvas);
        }
    }

    // 0黑子 1白子 2新黑子 3新白子 4最后一步的标记框
    private Bitmap createChess(int width, int height, int type) {
        // Each bitmap is one cell square, width / 15, with the chosen drawable scaled to fill it.
        int size = width / 15;
        Bitmap btm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(btm);
        Drawable drawable = null;
        switch (type) {
            case 0:
                if (blackRes != -1) {
                    drawable = getResources().getDrawable(blackRes);
                } else {
                    drawable = getResources().getDrawable(R.drawable.black);
                }
                break;
            case 1:
                if (whiteRes != -1) {
                    drawable = getResources().getDrawable(whiteRes);
                } else {
                    drawable = getResources().getDrawable(R.drawable.white);
                }
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.black_new);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.white_new);
                break;
            case 4:
                if (lastRes != -1) {
                    drawable = getResources().getDrawable(lastRes);
                } else {
                    drawable = getResources().getDrawable(R.drawable.kuang);
                }
                break;
        }
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return btm;
    }

    private void drawChessBoard(Canvas canvas) {
        // Grid lines run through cell centres: with 66 px cells the first line sits at 33 and the
        // fifteenth at 33 + 14 × 66 = 957.
        int offset = mChessSize / 2;
        int w = offset + ((mChessboardWidth - 1) * mChessSize);
        int h = offset + ((mChessboardHeight - 1) * mChessSize);

        for (int i = 0; i < mChessboardWidth; i++) {
            float startX = offset + (i * mChessSize);
            canvas.drawLine(startX, offset, startX, h, boardPaint);
        }

        for (int i = 0; i < mChessboardHeight; i++) {
            float startY = offset + (i * mChessSize);
            canvas.drawLine(offset, startY, w, startY, boardPaint);
        }

        //绘制五点
        canvas.drawCircle(startXsX(offset, mChessboardWidth / 2), startYsY(offset, mChessboardHeight / 2),
                anchorWidth, boardPaint);
        // With 15 lines the centre mark above sits at index 7, and these four marks sit at indices
        // 3 and 11 (15/2 + 15/4 + 1) on each axis.
        canvas.drawCircle(startXsX(offset, mChessboardWidth / 4), startYsY(offset, mChessboardHeight / 4),
                anchorWidth, boardPaint);
        canvas.drawCircle(startXsX(offset, mChessboardWidth / 2 + mChessboardWidth / 4 + 1),
                startYsY(offset, mChessboardHeight / 4), anchorWidth, boardPaint);
        canvas.drawCircle(startXsX(offset, mChessboardWidth / 4), startYsY(offset,
                mChessboardHeight / 2 + mChessboardHeight / 4 + 1), anchorWidth, boardPaint);
        canvas.drawCircle(startXsX(offset, mChessboardWidth / 2 + mChessboardWidth / 4 + 1),
                startYsY(offset, mChessboardHeight / 2 + mChessboardHeight / 4 + 1), anchorWidth, boardPaint);
    }

    private float startYsY(int offset, int i) {
        return offset + (i * mChessSize);
    }

    private float startXsX(int offset, int i) {
        return offset + (i * mChessSize);
    }

    private void drawChess(Canvas canvas) {
        Bitmap btm;
        for (int i = 0; i < chessList.size(); i++) {
            ChessBean chess = chessList.get(i);
            // Types other than BLACK and WHITE are skipped.
            if (chess.type == BLACK) {
                btm = mBlack;
            } else if (chess.type == WHITE) {
                btm = mWhite;
            } else {
                continue;
            }
            // The bitmap's top-left is the cell corner, which centres a one-cell bitmap on the
            // intersection at offset + x × size.
            canvas.drawBitmap(btm, chess.x * mChessSize, chess.y * mChessSize, chessPaint);
        }

        // The last-move frame is hidden once a winner is shown.
        if (winList.size() > 0) {
            return;
        }
        if (chessList.size() > 0) {
            ChessBean chess = chessList.get(chessList.size() - 1);
            canvas.drawBitmap(bFocus, chess.x * mChessSize, chess.y * mChessSize, chessPaint);
        }
    }

    private void drawWinChess(Canvas canvas) {
        Bitmap btm;
        winPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        winPaint.setAlpha(alpha);
        for (int i = 0; i < winList.size(); i++) {
            ChessBean chess = winList.get(i);
            if (chess.type == BLACK) {
                btm = mBlack;
            } else if (chess.type == WHITE) {
                btm = mWhite;
            } else {
                continue;
            }
            canvas.drawBitmap(btm, chess.x * mChessSize, chess.y * mChessSize, winPaint);
        }

        // Alpha moves 15 per frame and reverses at either end, so 255 to 0 takes 17 frames, about
        // 850 ms at the 50 ms repaint delay.
        alpha = isAdd ? alpha + 15 : alpha - 15;
        if (alpha >= 255) {
            alpha = 255;
            isAdd = false;
        } else if (alpha <= 0) {
            alpha = 0;
            isAdd = true;
        }

        // Schedules the next frame; onDraw comes back here while winList is non-empty, so blinking
        // stops only when init clears it.
        postInvalidateDelayed(50);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Dividing by the cell size gives cell indices on the same grid the pieces are
                // drawn on.
                downX = (int) (x / mChessSize);
                downY = (int) (y / mChessSize);
                break;
            case MotionEvent.ACTION_UP:
                int addX = (int) (x / mChessSize);
                int addY = (int) (y / mChessSize);
                // The piece goes to the cell where the touch started if the lift cell lies within
                // two cells on both axes: from (7,7), lifting at (9,5) places at (7,7), while
                // lifting at (10,7) places nothing.
                if (canAdd(addX, addY)) {
                    addChess(downX, downY);
                }
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture, including ACTION_UP.
        return true;
    }

    private boolean canAdd(float x, float y) {
        // The bounds are strict, so with integer cells the allowed offset is -2 to 2.
        if (x < (downX + 3) && x > (downX - 3) && y < (downY + 3) && y > (downY - 3)) {
            return true;
        } else {
            return false;
        }
    }

    private void setAction(int action) {
        this.action = action;
    }

    /**
     * Resets the view for a new game; clearing winList also ends the blink loop.
     */
    public void init() {
        chessList.clear();
        winList.clear();
        action = -1;
        invalidate();
    }

    /**
     * The piece takes the current action as its color and is only sent through ChessPlay, not
     * added to chessList; it shows up when the move comes back through onAddChess. chessPlay is
     * used here, so bindChessView must run first.
     */
    public void addChess(int x, int y) {
        //有子，不添加
        for (int i = 0; i < chessList.size(); i++) {
            ChessBean chess = chessList.get(i);
            if (chess.x == x && chess.y == y) {
                return;
            }
        }

        //没轮到自己，不能下子
        if (action != userAction) {
            return;
        }
        ChessBean chess = new ChessBean(x, y, action);
        chessPlay.addChess(chess);
        invalidate();
    }


    public void setBoardColor(int boardColor) {
        this.boardColor = boardColor;
        boardPaint.setColor(boardColor);
        invalidate();
    }

    /**
     * Color this user plays, compared with action before a move is sent.
     */
    public int userAction;

    public void setUseAction(int action) {
        this.userAction = action;
    }

    public int getUserAction() {
        return userAction;
    }

    /**
     * Installs the listener that keeps chessList, winList and action in step with parsed messages,
     * replacing any listener ChessPlay already had.
     */
    public void bindChessView(ChessPlay chessPlay) {
        this.chessPlay = chessPlay;
        chessPlay.setAddChessListener(new AddChessListener() {
            @Override
            public void onAddChess(ChessBean chess) {
                chessList.add(chess);
                invalidate();
            }

            @Override
            public void onWinChessList(List<ChessBean> list) {
                // The received list becomes winList, and for each winning coordinate the most
                // recent matching piece is removed from chessList, so that piece is drawn only by
                // the blinking pass.
                winList = list;
                for (int i = 0; i < winList.size(); i++) {
                    ChessBean winChess = winList.get(i);
                    for (int j = chessList.size() - 1 ; j >= 0 ; j--) {
                        ChessBean chess = chessList.get(j);
                        if (winChess.x == chess.x && winChess.y == chess.y) {
                            chessList.remove(j);
                            break;
                        }
                    }
                }
                invalidate();
            }

            @Override
            public void onAction(int action) {
                setAction(action);
            }

            @Override
            public void onAddChessList(List<ChessBean> list) {
                // Appends the snapshot to the current pieces; in this view only init empties
                // chessList.
                chessList.addAll(list);
                invalidate();
            }

            @Override
            public void onRemoveChess(ChessBean chess) {
                // Walks backwards so removals don't shift entries not yet checked, and removes
                // every piece at that coordinate whatever its color.
                for (int i = chessList.size() - 1 ; i >= 0 ; i--) {
                    ChessBean c = chessList.get(i);
                    if (c.x == chess.x && c.y == chess.y) {
                        chessList.remove(i);
                    }
                }
                invalidate();
            }
        });
    }
}
