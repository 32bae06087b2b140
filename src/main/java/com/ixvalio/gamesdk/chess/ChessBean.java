package com.ixvalio.gamesdk.chess;

/**
 * One stone: cell x and y on the 15x15 board, type FiveChessView.BLACK (1) or WHITE (0).
 */
public class ChessBean {
    public int x;
    public int y;
    public int type;

    public ChessBean(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }
}
