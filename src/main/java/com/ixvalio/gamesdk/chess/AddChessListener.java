/*
 * Receives parsed board changes from ChessPlay: single moves, full snapshots, take-backs, winning
 * pieces and whose turn it is.
 */
package com.ixvalio.gamesdk.chess;

import java.util.List;

public interface AddChessListener {

    void onAddChess(ChessBean chess);

    void onAddChessList(List<ChessBean> list);

    void onWinChessList(List<ChessBean> list);

    void onAction(int action);

    void onRemoveChess(ChessBean chess);
}
