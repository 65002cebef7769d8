/*
 * Sign-in ranking screen. The list gets a header whose clicks go to RankPageClickListener, and
 * once the activity is created, a SigninRankPresenter loads the ranking. showSigninRankList fills
 * the adapter with the returned ranks and puts the current user's own entry at the top. If the
 * response fails or is empty, it shows the no-data placeholder and a toast instead. The loading
 * callbacks use the base class's loadingDialog.
 */
package com.talrorio.dataflow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talrorio.commonlibrary.view.LoadingDialogHelper;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.adapter.SigninRankAdapter;
import com.talrorio.dataflow.presenter.SigninRankPresenter;
import com.talrorio.dataflow.bean.SigninRankBean;
import com.talrorio.dataflow.bean.SigninRankListBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;
import com.talrorio.dataflow.view.SigninRankListView;

import java.util.Arrays;
import java.util.List;

public class SigninRankFragment extends BaseFragment implements SigninRankListView {
    private View rootView;
    private ListView listView;

    private SigninRankAdapter rankAdapter;

    private SigninRankPresenter presenter;

    private void initListView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_signin_rank_header, null);
        listView = (ListView) rootView.findViewById(R.id.listview);
        // The header is added before setAdapter because older platform versions throw if
        // addHeaderView comes after it. The header also shifts list item positions by one.
        listView.addHeaderView(headerView);

        rankAdapter = new SigninRankAdapter(getActivity());
        listView.setAdapter(rankAdapter);


        headerView.setOnClickListener(new RankPageClickListener(this));
    }

    private void loadRank() {
        presenter = new SigninRankPresenter(this);
        presenter.loadSigninRank();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_signrank, null);
        initListView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadRank();
    }

    @Override
    public void showSigninRankList(SigninRankListBean signinRankListBean) {
        if (signinRankListBean != null) {
            if (signinRankListBean.getCode() == 100) {
                // A null or empty rank array counts as no data, like a failed response, but with a
                // different toast text.
                if (signinRankListBean.getSignin_rank() != null && signinRankListBean.getSignin_rank().length > 0) {
                    List<SigninRankBean> ranks = Arrays.asList(signinRankListBean.getSignin_rank());
                    // The user's own row combines the phone number stored in UserPrefs with the
                    // count and rank the response returns for this user. It is inserted at index 0
                    // so it sits just below the header, above the full ranking.
                    SigninRankBean mineRankBean = new SigninRankBean();
                    mineRankBean.setPhone_number(UserPrefs.getUserInfo(getActivity()).getPhoneNumber());
                    mineRankBean.setSignin_count(signinRankListBean.getUser_signin_count());
                    mineRankBean.setSignin_rank(signinRankListBean.getUser_rank());
                    rankAdapter.setRanks(ranks);
                    rankAdapter.insertRank(0,mineRankBean);
                    rankAdapter.notifyDataSetChanged();
                    hideNoData();

                } else {
                    showNoData();
                    ToastUtil.showToast(ContextUtil.getContext(),"暂无数据");
                }
            } else {
                showNoData();
                ToastUtil.showToast(ContextUtil.getContext(),"加载失败，请重试");
            }
        } else {
            showNoData();
            ToastUtil.showToast(ContextUtil.getContext(),"加载失败，请重试");
        }
    }

    @Override
    public void showLoading(String tip) {
        // Replaces the dialog that BaseFragment created in onActivityCreated, so hideLoading
        // dismisses the one actually shown.
        loadingDialog = LoadingDialogHelper.showLoading(getActivity(), tip);

    }

    @Override
    public void showMessage(String message) {
        // Any message from the presenter is treated as a failed load, so the no-data placeholder
        // appears along with the toast.
        showNoData();
        ToastUtil.showToast(ContextUtil.getContext(),message);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
