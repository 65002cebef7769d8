/*
 * Home screen with links to the orders, sign-in and service rules screens, plus a card password
 * field whose editor action is handled by CardKeyEditorListener. CardPasswordPresenter reports
 * back through the CardPasswordView methods: it shows and hides a card-check dialog and delivers
 * the checked card. A card with code 100 goes to RechargeActivity with request code 1001, and a
 * RESULT_OK from that activity clears the field. Orders and sign-in need a stored session id.
 */
package com.talrorio.dataflow.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrorio.commonlibrary.view.LoadingDialog;
import com.talrorio.commonlibrary.view.LoadingDialogHelper;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.presenter.CardPasswordPresenter;
import com.talrorio.dataflow.bean.CardPasswordInfoBean;
import com.talrorio.dataflow.request.ApiUrls;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;
import com.talrorio.dataflow.view.CardPasswordView;
import com.talrorio.dataflow.ui.activity.LoginActivity;
import com.talrorio.dataflow.ui.activity.OrderActivity;
import com.talrorio.dataflow.ui.activity.RechargeActivity;
import com.talrorio.dataflow.ui.activity.SigninActivity;
import com.talrorio.dataflow.ui.activity.WebViewActivity;

public class HomeFragment extends BaseFragment implements View.OnClickListener, CardPasswordView {
    private View rootView;

    /**
     * showCardPassword copies this into the checked bean, so it has to hold the entered password
     * by the time the presenter answers.
     */
    String cardPassword = "";

    EditText cardPasswordEdit;

    CardPasswordPresenter presenter;

    LoadingDialog cardCheckDialog;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_ attributes on the root element of
        // fragment_home are ignored.
        rootView = inflater.inflate(R.layout.fragment_home, null);

        rootView.findViewById(R.id.sign_layout).setOnClickListener(this);
        rootView.findViewById(R.id.order_layout).setOnClickListener(this);
        rootView.findViewById(R.id.ration_manual).setOnClickListener(this);

        cardPasswordEdit = (EditText) rootView.findViewById(R.id.card_password);

        cardPasswordEdit.setOnEditorActionListener(new CardKeyEditorListener(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From KitKat on, the title bar gets a top margin equal to the status bar height. For
        // example, a 72 px status bar gives a 72 px margin. The cast requires home_titlebar to sit
        // directly inside a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TextView headerLayout = (TextView) rootView.findViewById(R.id.home_titlebar);
            if (headerLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
                int statusBarHeight = getStatusBarHeight();
                params.topMargin = statusBarHeight;
                headerLayout.setLayoutParams(params);
            }
        }
        // The title is set here rather than in onCreateView because setTitle reads getView(),
        // which is non-null only after onCreateView has returned.
        setTitle("口粮");
        presenter = new CardPasswordPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code showCardPassword uses to start RechargeActivity. Only RESULT_OK
        // clears the entered card password.
        if (requestCode == 1001) {
            if (resultCode == getActivity().RESULT_OK) {
                cardPasswordEdit.setText("");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_layout:
                // An empty or missing session id counts as logged out and opens LoginActivity
                // instead of the orders list. The sign_layout case follows the same rule.
                if (!TextUtils.isEmpty(UserPrefs.getSessionId(getActivity()))) {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.sign_layout:
                if (!TextUtils.isEmpty(UserPrefs.getSessionId(getActivity()))) {
                    startActivity(new Intent(getActivity(), SigninActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ration_manual:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("pageTitle", ApiUrls.serviceRulesTitle);
                intent.putExtra("pageUrl", ApiUrls.serviceRulesUrl);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showCardPassword(CardPasswordInfoBean cardPasswordInfoBean) {
        if (cardPasswordInfoBean != null) {
            // Code 100 marks a valid card. Any other code shows the bean's own message, and a null
            // bean means the check itself failed.
            if (cardPasswordInfoBean.getCode() == 100) {
                cardPasswordInfoBean.setCardPassword(cardPassword);
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                intent.putExtra("cardpassword", cardPasswordInfoBean);
                startActivityForResult(intent, 1001);
            } else {
                ToastUtil.showToast(ContextUtil.getContext(),cardPasswordInfoBean.getMsg());
            }
        } else {
            ToastUtil.showToast(ContextUtil.getContext(),"卡密验证失败，请重试");
        }
    }

    @Override
    public void showLoading(String tip) {
        String message = "卡密验证中...";
        // Kept in cardCheckDialog so hideLoading can dismiss it later.
        cardCheckDialog = LoadingDialogHelper.showLoading(getActivity(), message);

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(ContextUtil.getContext(),message);
    }

    @Override
    public void hideLoading() {
        // Covers hideLoading being called when no dialog is showing, either before the first
        // showLoading or after the dialog was already dismissed.
        if (cardCheckDialog != null && cardCheckDialog.isShowing()) {
            cardCheckDialog.dismiss();
        }
    }


}
