/*
 * The invite rank answer holds the ranking rows, the user's own rank and invitee count, and the
 * user's invitees. MeInviteListView shows the invitees and treats a null list as empty.
 */
package com.free.base.bean.response;

import com.free.base.bean.MeBean;
import com.free.base.bean.RankBean;
import java.util.List;

public class InviteRankResponse {
    private List<RankBean> rank;
    /**
     * The user's rank is a string while myinviteeCount is an int, so only the count can be used in
     * arithmetic directly.
     */
    private String myrank;
    private int myinviteeCount;
    private List<MeBean> invitees;

    public List<RankBean> getRank() {
        return rank;
    }

    public void setRank(List<RankBean> rank) {
        this.rank = rank;
    }

    public String getMyrank() {
        return myrank;
    }

    public void setMyrank(String myrank) {
        this.myrank = myrank;
    }

    public int getMyinviteeCount() {
        return myinviteeCount;
    }

    public void setMyinviteeCount(int myinviteeCount) {
        this.myinviteeCount = myinviteeCount;
    }

    public List<MeBean> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<MeBean> invitees) {
        this.invitees = invitees;
    }
}
