/*
 * Sign-in screen with a one-hour cooldown. onCreate builds a two-page pager of the time-table and
 * ranking fragments, then resumes the countdown from the last sign-in time saved in UserPrefs.
 * Tapping the button marks it pending and asks SigninPresenter to sign in. showSignin or showError
 * then either records the new points and time and starts a fresh countdown, or restores the idle
 * button. The running timer is kept in countdown and cancelled in onDestroy.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talrorio.commonlibrary.view.PagerSlidingTabStrip;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.adapter.SigninViewPagerAdapter;
import com.talrorio.dataflow.presenter.SigninPresenter;
import com.talrorio.dataflow.bean.SigninBean;
import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;
import com.talrorio.dataflow.view.SigninView;
import com.talrorio.dataflow.ui.fragment.SigninRankFragment;
import com.talrorio.dataflow.ui.fragment.SigninTimeFragment;

public class SigninActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,SigninView {
    // 签到间隔，1小时
    private final long signInterval = 60 * 60 * 1000;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private SigninViewPagerAdapter pagerAdapter;

    private ImageView successImage;
    Button signButton;

    /**
     * Created once with the activity. showSignin casts index 0 to SigninTimeFragment, so this
     * order must match the titles in initViews.
     */
    private Fragment[] fragments = new Fragment[]{
            new SigninTimeFragment(),
            new SigninRankFragment()
    };
    private int currentPage = 0;

    private SigninPresenter signinPresenter;

    // The running countdown, if any; cancelled at destroy so that it holds no closed screen.
    private CountDownTimer countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        setupTitleBar("签到");
        initViews();
        startCountdown();
    }

    private void initViews() {
        successImage = (ImageView) findViewById(R.id.signin_success_img);
        signButton = (Button)findViewById(R.id.btn_sign);
        successImage.setOnClickListener(this);
        signButton.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        String[] titles = new String[]{"签到时间表", "签到排行榜"};
        pagerAdapter = new SigninViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so swiping does not destroy either fragment.
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(currentPage);
        tabStrip.setOnPageChangeListener(this);
        // Calls onPageSelected by hand so that currentPage matches the page set just above.
        onPageSelected(currentPage);
    }

    private void startCountdown() {
        // The presenter is created here, so the sign button's click depends on onCreate having run
        // this method.
        signinPresenter = new SigninPresenter(this);
        long startTime = UserPrefs.getSignInTime(this);
        // A stored time of 0 means no sign-in is recorded, and no countdown starts.
        if (startTime != 0) {
            long curTime = System.currentTimeMillis();
            // The time left is the interval minus the time since the last sign-in, ticking every
            // second. Signing in 20 minutes ago gives 3,600,000 − 1,200,000 = 2,400,000 ms. After
            // more than an hour the value is zero or negative, and CountDownTimer.start then calls
            // onFinish at once.
            countdown = new SigninCountdownTimer(SigninActivity.this, signInterval - (curTime - startTime), 1000).start();
        }
    }

    @Override
    protected void onDestroy() {
        // countdown is null when no sign-in time was stored and no sign-in succeeded on this
        // screen.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showSignin(SigninBean result) {
        // Code 100 is success: the new points go into the saved user info, the sign-in time is
        // stored, and that time is added to the time-table fragment.
        if(result != null){
            if(result.getCode() == 100){
                //签到成功
                UserInfoBean info = UserPrefs.getUserInfo(SigninActivity.this);
                info.setPoints(result.getPoints());
                UserPrefs.saveUserInfo(SigninActivity.this, info);
                // Storing the time lets the next onCreate resume the countdown from it.
                UserPrefs.setSignInTime(SigninActivity.this, System.currentTimeMillis());
                // Step 2 does not reset the button text or state, so it stays as step 1 left it
                // unless the new timer changes it.
                updateSignButton(2);
                ((SigninTimeFragment)fragments[0]).addSigninTime(System.currentTimeMillis());
                successImage.setVisibility(View.VISIBLE);
            }else{
                // A non-100 code, a null result or an error each put the button back to idle and
                // clickable, so the user can try again.
                updateSignButton(0);
                ToastUtil.showToast(ContextUtil.getContext(), result.getMsg());
            }
        }else{
            updateSignButton(0);
            ToastUtil.showToast(ContextUtil.getContext(), "签到失败");
        }
    }

    @Override
    public void showError(String message) {
        updateSignButton(0);
        ToastUtil.showToast(ContextUtil.getContext(), message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sign:
                // The button becomes unclickable in step 1 before the request is sent, and it
                // stays that way until a result or an error resets it.
                updateSignButton(1);
                signinPresenter.fetchSignin();
                break;
            case R.id.signin_success_img:
                successImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Step 0 is idle and clickable, and step 1 is pending and unclickable. Step 2 sets no button
     * state here. It starts a countdown of signInterval with 1 s ticks.
     */
    private void updateSignButton(int step){
        switch (step){
            case 0:
                signButton.setText("点击签到");
                signButton.setClickable(true);
                signButton.setBackgroundResource(R.drawable.bg_simple_btn_sel);
                break;
            case 1:
                signButton.setText("签到中...");
                signButton.setClickable(false);
                signButton.setBackgroundResource(R.drawable.bg_simple_btn_nor);
                break;
            case 2:
                // Stores the new timer in countdown so that onDestroy cancels this one.
                countdown = new SigninCountdownTimerAlt(this,signInterval,1000);
                countdown.start();
                break;
            default:
                break;
        }
    }
}
