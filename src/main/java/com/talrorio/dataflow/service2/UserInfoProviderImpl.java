/*
 * Reads the user's info from UserPrefs on each call, using the context supplied by ContextUtil.
 */
package com.talrorio.dataflow.service2;

import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;

public class UserInfoProviderImpl implements UserInfoProvider {

    @Override
    public UserInfoBean getUserInfo() {
        return UserPrefs.getUserInfo(ContextUtil.getContext());
    }
}
