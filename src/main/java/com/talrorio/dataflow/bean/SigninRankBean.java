/*
 * Holds one row of a sign-in ranking: a phone number, a sign-in count and a rank. Count and rank
 * are stored as Strings, so callers must parse them before comparing or doing arithmetic.
 */
package com.talrorio.dataflow.bean;

public class SigninRankBean extends BaseBean {
    private String phone_number;
    private String signin_count;
    private String signin_rank;

    public String getPhone_number() {
        return phone_number;
    }

    public String getSignin_count() {
        return signin_count;
    }

    public String getSignin_rank() {
        return signin_rank;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSignin_count(String signin_count) {
        this.signin_count = signin_count;
    }

    public void setSignin_rank(String signin_rank) {
        this.signin_rank = signin_rank;
    }

}
