/*
 * One vote tally built by UndercoverPlay from a voteResult entry: beVoted is null when that object
 * is absent, and voteds is an empty list when its array is absent.
 */
package com.ixvalio.gamesdk.undercover;

import com.ixvalio.gamesdk.PlayerBean;

import java.util.List;

public class UVoteResultBean {
    public PlayerBean beVoted;
    public List<PlayerBean> voteds;

    public PlayerBean getBeVoted() {
        return beVoted;
    }

    public List<PlayerBean> getVoteds() {
        return voteds;
    }

    public void setBeVoted(PlayerBean beVoted) {
        this.beVoted = beVoted;
    }

    public void setVoteds(List<PlayerBean> voteds) {
        this.voteds = voteds;
    }
}
