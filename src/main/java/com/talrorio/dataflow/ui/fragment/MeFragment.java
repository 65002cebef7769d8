/*
 * Profile screen. This fragment is handed to AvatarPresenter as its BitmapUserView: showBitmap
 * fills the header background image and showUserInfo sets the name and points. loadAvatar runs
 * when the activity is created and again after LoginActivity returns RESULT_OK. When logged in,
 * the login arrow is hidden, the logout entry is shown and the name cannot be clicked; when logged
 * out, the reverse applies. The service entry places a phone call and asks for CALL_PHONE first
 * when needed.
 */
package com.talrorio.dataflow.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.presenter.AvatarPresenter;
import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;
import com.talrorio.dataflow.view.BitmapUserView;
import com.talrorio.dataflow.ui.activity.AboutActivity;
import com.talrorio.dataflow.ui.activity.LoginActivity;
import com.talrorio.dataflow.ui.activity.MyKouliangActivity;
import com.talrorio.dataflow.ui.activity.SettingActivity;

public class MeFragment extends BaseFragment implements View.OnClickListener, BitmapUserView {
    private View rootView;
    private ImageView userIconBgView, userIconView;

    private TextView userNameView;

    AvatarPresenter presenter;


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        userIconBgView = (ImageView) rootView.findViewById(R.id.user_icon_bg);
        userIconView = (ImageView) rootView.findViewById(R.id.user_icon);
        userNameView =  (TextView) rootView.findViewById(R.id.user_name);
        userNameView.setOnClickListener(this);
        rootView.findViewById(R.id.logout_tv).setOnClickListener(this);
        rootView.findViewById(R.id.item_kouliang).setOnClickListener(this);
        rootView.findViewById(R.id.item_about).setOnClickListener(this);
        rootView.findViewById(R.id.item_setting).setOnClickListener(this);
        rootView.findViewById(R.id.item_service).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new AvatarPresenter(this);
        presenter.loadAvatar();

    }

    /**
     * Only the logged-out branch writes the name text (goLogin). In the logged-in case,
     * showUserInfo sets the name to the phone number right after calling this method.
     */
    private void updateLoginState(boolean loginState) {
        if (loginState) {
            // The name works as the login link only while logged out. Making it unclickable stops
            // a logged-in user from reopening LoginActivity through it.
            userNameView.setClickable(false);
            rootView.findViewById(R.id.login_arrow).setVisibility(View.GONE);
            rootView.findViewById(R.id.logout_tv).setVisibility(View.VISIBLE);
        } else {
            userNameView.setClickable(true);
            userNameView.setText(getResources().getString(R.string.goLogin));
            rootView.findViewById(R.id.login_arrow).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.logout_tv).setVisibility(View.GONE);
        }
    }

    /**
     * Logging out clears the session id and user info held in UserPrefs, switches the views to the
     * logged-out layout and confirms with a toast.
     */
    private void logout() {
        UserPrefs.clearSessionId(getActivity());
        UserPrefs.clearUserInfo(getActivity());
        updateLoginState(false);
        ToastUtil.showToast(ContextUtil.getContext(),"退出成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the login request started from the user name. On RESULT_OK, loadAvatar runs
        // again so the header reflects the account that just logged in.
        if (requestCode==101){
            if(resultCode == getActivity().RESULT_OK){
                presenter.loadAvatar();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 102 is the request code of the CALL_PHONE request made in onClick. An interrupted
        // request delivers empty result arrays, so the length is checked first. When permission is
        // granted, the service click is replayed and the call proceeds without a second tap.
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onClick(rootView.findViewById(R.id.item_service));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_name:
                Intent startIntent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(startIntent,101);
                break;
            case R.id.logout_tv:
                logout();
                break;
            case R.id.item_kouliang:
                startActivity(new Intent(getActivity(), MyKouliangActivity.class));
                break;
            case R.id.item_service:
                // ACTION_CALL places the call straight away instead of opening the dialer with the
                // number filled in. It needs CALL_PHONE, so without it that is asked for first and
                // onRequestPermissionsResult taps here again once it is granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 102);
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            case R.id.item_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.item_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        userIconBgView.setImageBitmap(bitmap);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // A null user info means logged out, so this one callback handles both states.
        if(userInfoBean!=null){
            updateLoginState(true);
            userNameView.setText(userInfoBean.getPhoneNumber());
            TextView kouliangCount = (TextView) rootView.findViewById(R.id.kouliang_count);
            // Points are shown with the 斤 unit appended; for example, 25 points display as 25斤.
            kouliangCount.setText(userInfoBean.getPoints()+"斤");
        }else{
            updateLoginState(false);

        }
    }
}
