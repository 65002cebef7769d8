/*
 * Login answer that adds the phone number and points to BaseBean's code and message;
 * MyKouliangActivity shows the points after UserPrefs returns it.
 */
package com.talrorio.dataflow.bean;

/**
 * The logged-in user, stored through UserPrefs.
 */
public class UserInfoBean extends BaseBean {
    private String phoneNumber;
    private int points;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPoints() {
        return points;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
