/*
 * Holds sign-in times as a raw double array that is stored and returned by reference.
 */
package com.talrorio.dataflow.bean;

public class SigninTimeListBean extends BaseBean {
    private double[] signin_times;

    public double[] getSignin_times() {
        return signin_times;
    }

    public void setSignin_times(double[] signin_times) {
        this.signin_times = signin_times;
    }
}
