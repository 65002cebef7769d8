package com.talrorio.dataflow.bean;

/**
 * A sign-in's answer: the user's points after it.
 */
public class SigninBean extends BaseBean {
    private int points;

    public int getPoints() {
        return points;
    }
}
