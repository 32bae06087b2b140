/*
 * Callbacks through which TofuPlay hands parsed server messages to the app: prompts for the
 * question, answer and selection steps, role assignment, the end-of-round result, the final
 * ranking, and single notes or note lists. TofuPlay calls each one only while its callBack field
 * is non-null.
 */
package com.ixvalio.gamesdk.tofu;

import com.ixvalio.gamesdk.PlayerBean;

import java.util.List;

public interface TofuCallBack {
    // 发言轮
    void onQuestionMessage(PlayerBean prince, PlayerBean member, int timeLimit);
    // 角色
    void onRoleMessage(Integer role, Integer type, List<PlayerBean> members, int timeLimit);
    // 回答身份
    void onAnswer(int qaType, List<Integer> options, PlayerBean selectMember, PlayerBean prince, PlayerBean member, int timeLimit);
    // 选择提问
    void selectPlayer(PlayerBean prince, int timeLimit);
    // 选择公主
    void selectPrincess(PlayerBean prince, int timeLimit);

    // 游戏结束信息
    void onEndMessage(List<PlayerBean> winPlays, PlayerBean prince, PlayerBean selectMember, int timeLimit);

    // 游戏结束排名
    void onGameOverRank(List<PlayerBean> ranking);

    // 笔记
    void onNoteMessage(TofuNoteBean noteBean);

    // 笔记列表
    void onNoteListMessage(List<TofuNoteBean> lists);
}
