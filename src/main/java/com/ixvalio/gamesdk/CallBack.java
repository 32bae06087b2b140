/*
 * Receives the three kinds of game messages that GroupPlay.parsingData decodes.
 */
package com.ixvalio.gamesdk;

public interface CallBack {
    void onQuestionMessage(QuestionBean bean);
    void onPlayerAnswerMessage(PlayerAnswerBean bean);
    void onRightAnswerMessage(AnswerBean bean);
}
