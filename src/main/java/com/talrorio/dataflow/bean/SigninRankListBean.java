/*
 * Combines an array of SigninRankBean rows with the current user's own rank and sign-in count,
 * both of which are stored as Strings.
 */
package com.talrorio.dataflow.bean;

public class SigninRankListBean extends BaseBean {
    /**
     * The getter returns this same array reference, so changes a caller makes to it show up in the
     * bean.
     */
    private SigninRankBean[] signin_rank;
    private String user_rank;
    private String user_signin_count;

    public SigninRankBean[] getSignin_rank() {
        return signin_rank;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getUser_signin_count() {
        return user_signin_count;
    }

    public void setSignin_rank(SigninRankBean[] signin_rank) {
        this.signin_rank = signin_rank;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public void setUser_signin_count(String user_signin_count) {
        this.user_signin_count = user_signin_count;
    }
}
