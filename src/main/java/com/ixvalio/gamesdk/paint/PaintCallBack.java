/*
 * Receives the game-flow events that PaintPlay builds from incoming JSON: the ready countdown, the
 * word choices, the question, player answers, the right answer and the final ranking.
 */
package com.ixvalio.gamesdk.paint;

import com.ixvalio.gamesdk.AnswerBean;
import com.ixvalio.gamesdk.PlayerAnswerBean;
import com.ixvalio.gamesdk.PlayerBean;

import java.util.List;

public interface PaintCallBack {

    void onReady(int countdown);

    void onSelectMessage(PaintSelectBean paintSelectBean);

    void onPaintMessage(PaintQuestionBean paintQuestionBean);

    void onPlayerAnswerMessage(PlayerAnswerBean playerAnswerBean);

    void onRightAnswerMessage(AnswerBean answerBean);

    void onGameOverRank(List<PlayerBean> playerBeans);
}
