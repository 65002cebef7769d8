/*
 * Implements LoginView. onCreate builds a LoginPresenter over this screen, the two buttons call
 * its sendCode or login, and the presenter answers through showBaseResult, showUserInfo and the
 * loading and message callbacks. onClick checks phone and verifyCode, which start empty, before
 * any request is sent.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrorio.commonlibrary.view.LoadingDialog;
import com.talrorio.commonlibrary.view.LoadingDialogHelper;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.BaseBean;
import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.presenter.LoginPresenter;
import com.talrorio.dataflow.view.LoginView;

/**
 * Login by SMS code: an 11-digit phone gets a code, and phone and code log in. A successful login
 * sets RESULT_OK and closes the screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {
    String phone = "";
    String verifyCode = "";
    Button verifyButton;
    Button loginButton;

    private LoginPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupTitleBar("登录");
        ((EditText) findViewById(R.id.phone_edt)).addTextChangedListener(new PhoneTextWatcher(this));
        ((EditText) findViewById(R.id.code_edt)).addTextChangedListener(new InputTextWatcher(this));
        verifyButton = (Button) findViewById(R.id.verify_btn);
        loginButton = (Button) findViewById(R.id.login_btn);
        verifyButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        presenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons need an 11-character phone first, so an empty or 10-digit entry only shows
        // the hint. After that, the button's id picks between sending a code and logging in.
        if (phone.length() != 11) {
            ToastUtil.showToast(this, "请输入正确的手机号");
        } else if (v.getId() == R.id.verify_btn) {
            presenter.sendCode(phone);
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast(this, "请输入验证码");
        } else {
            presenter.login(phone, verifyCode);
        }
    }

    /**
     * Code 100 means the code was sent: the verify button counts down 60 seconds.
     */
    @Override
    public void showBaseResult(BaseBean result) {
        if (result != null && result.getCode() == 100) {
            // 60 * 1000 ms in total with a 1000 ms tick, which is 60 ticks; a new timer starts on
            // each successful send.
            new CodeCountDownTimer(this, 60 * 1000, 1000).start();
        } else {
            // A null result gets a fixed retry text; otherwise the server's own msg is shown.
            showMessage(result == null ? "发送失败，请重试" : result.getMsg());
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Only code 100 counts as logged in; RESULT_OK tells the screen that started this one for
        // a result.
        if (userInfo != null && userInfo.getCode() == 100) {
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(userInfo == null ? "登录失败，请重试" : userInfo.getMsg());
        }
    }

    @Override
    public void showLoading(String message) {
        // Keeps the returned dialog so hideLoading can dismiss it.
        loadingDialog = LoadingDialogHelper.showLoading(this, message);
    }

    @Override
    public void hideLoading() {
        // The dialog is null before any showLoading, and one already closed is left alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(this, message);
    }
}
