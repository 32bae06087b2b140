package com.ixvalio.gamesdk.chess;

public interface ChessCallBack {

    /*
    步骤
    0-请求悔棋
    1-同意悔棋
    2-拒绝悔棋
     */
    void onChessBack(int step);//悔棋

    /**
     * White is passed first and black second.
     */
    void onChessBoardData(ChessPlayerBean white, ChessPlayerBean black);//棋盘数据

    void onChessData(int color, int timeLimit);//步骤数据

    void onWinnerMessage(String uid, int color);//游戏结束
}
