/*
 * Supplies the current user's info as a UserInfoBean when asked.
 */
package com.talrorio.dataflow.service2;

import com.talrorio.dataflow.bean.UserInfoBean;

public interface UserInfoProvider {

    UserInfoBean getUserInfo();
}
