/*
 * Callbacks UndercoverPlay invokes as it parses server messages: the dealt word and role counts,
 * speaking turns, vote lists and results, and the game-over results; each call is skipped while no
 * callback is set.
 */
package com.ixvalio.gamesdk.undercover;

import com.ixvalio.gamesdk.PlayerBean;

import java.util.List;

public interface UndercoverCallBack {
    // 词语
    void onWordMessage(String word);
    // 轮到某人发言
    void onSay(String uid, int timeLimit);

    // 投票列表信息
    void onVoteList(List<PlayerBean> list, int timeLimit);

    // 投票结果
    void onVoteResult(List<UVoteResultBean> voteResultList, List<PlayerBean> kickList, int timeLimit);

    // 游戏结束
    void onGameOver(List<UGameResultBean> list);

    // 通知角色信息
    void onRoleCount(int normal, int rubber, int undercover);
}
