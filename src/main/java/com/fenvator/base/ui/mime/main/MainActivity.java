/*
 * Hosts the main bottom-navigation screen. A ViewPager2 that cannot be swiped holds the home,
 * second, optional third and profile fragments, and a row of radio buttons is kept in step with
 * it. Checking a button moves the pager, and selecting a page re-checks the matching button with
 * its listener detached, so the two never loop. After the first layout pass the presenter loads
 * data and fonts, and its completion callback tells the home fragment to build its tabs. On the
 * oppo channel the third page and button are left out, so the profile page moves down one index.
 */
package com.fenvator.base.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.chddpt.flztx.R;
import com.fenvator.base.common.App;
import com.fenvator.base.databinding.ActivityMainBinding;
import com.fenvator.base.ui.mime.main.fra.MyMainFragment;
import com.fenvator.base.ui.mime.main.fra.OneMainFragment;
import com.fenvator.base.ui.mime.main.fra.ThreeMainFragment;
import com.fenvator.base.ui.mime.main.fra.TwoMainFragment;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;
import com.brarefen.common.utils.PrefUtils;
import com.brarefen.modulenet.callback.HttpCallback;
import com.brarefen.modulepay.utils.VipUtils;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;
import com.viterbibi.module_user.model.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract> implements MainView {

    /**
     * Parallel to mFragmentList: the button at index i selects page i, and onPageSelected relies
     * on that order.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    /**
     * Reacts only when a button becomes checked, so the previous button being unchecked causes no
     * second page change.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    // Profile is always the last page. That is index 2 on oppo, where the third
                    // page is dropped, and index 3 otherwise; with four pages, pressing rb_my
                    // selects page 3.
                    case R.id.rb_my:
                        if (App.channelType.equals("oppo")) {
                            binding.mainPage.setCurrentItem(2);
                        } else {
                            binding.mainPage.setCurrentItem(3);
                        }

                        break;

                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }


    @Override
    public void initView() {
        // The presenter must exist before the layout listener below calls initData and loadFonts
        // on it.
        createPresenter(new MainPresenter(this));
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        // On the oppo channel threeFra stays null and is never added to either list.
        if (!App.channelType.equals("oppo")) {
            threeFra = ThreeMainFragment.newInstance();
        }
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        if (!App.channelType.equals("oppo")) {
            mFragmentList.add(threeFra);
        }
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        if (!App.channelType.equals("oppo")) {
            radiobuttons.add(binding.rbThree);
        }
        radiobuttons.add(binding.rbMy);
        // Hiding the button keeps the visible row aligned with the three-entry lists built above
        // for this channel.
        if (App.channelType.equals("oppo")) {    //oppo渠道
            binding.rbThree.setVisibility(View.GONE);
        }
        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 4 covers every page, so all of them stay created when switching rather than
        // being rebuilt.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(mainPager2Adapter);
        // Swiping is turned off, so pages change only through the buttons.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching first stops setChecked from re-entering onCheckedChangeListener and
                // calling setCurrentItem again.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);

            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        if (!App.channelType.equals("oppo")) {
            binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so data and fonts load only after the first
                // layout and not on every relayout.
                binding.mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.initData(mContext);
                presenter.loadFonts();

            }
        });
        // Non-VIP users get an interstitial ad once the screen is set up.
        if (!VipUtils.isVip()) {
            AdManager.getInstance().showInterstitialAd(this);
        }
    }

    @Override
    public void bindEvent() {
        checkVipStatus();
    }


    @Override
    public void onInitDataComplete() {
        // Runs when the presenter reports its data ready. getData depends on oneFra's initView
        // having already created its title and fragment lists.
        oneFra.getData();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean isNetwork) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 检测VIP订单状态
     */
    private void checkVipStatus() {
        // VIP_PAY is 1 while a VIP purchase awaits confirmation. With no signed-in user nothing is
        // refreshed and the flag stays set.
        int vipPay = PrefUtils.getInt(this, "VIP_PAY", 0);
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (vipPay == 1 && userInfo != null) {
            UserRepository.refreshUserInfo(this, userInfo.getUserId(), new HttpCallback<UserInfo>() {

                @Override
                public void onHandlerStart() {

                }

                @Override
                public void onError(int errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    // The flag is cleared only on success. An error or failure leaves it at 1, so
                    // the refresh is tried again on the next bindEvent.
                    PrefUtils.putInt(MainActivity.this, "VIP_PAY", 0);
                }

                @Override
                public void onFailed(String message) {

                }
            });
        }
    }
}
