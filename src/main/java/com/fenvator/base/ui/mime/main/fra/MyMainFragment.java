/*
 * Drives the profile tab. It shows the signed-in user's name or a sign-in prompt, toggles
 * personalised ads, and routes row taps to the login, user info, VIP, about, feedback, privacy or
 * terms screens. When the VIP feature is disabled, the VIP and login rows are hidden and the
 * header is not refreshed on resume.
 */
package com.fenvator.base.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.chddpt.flztx.R;
import com.fenvator.base.common.App;
import com.fenvator.base.databinding.FraMainMyBinding;
import com.brarefen.basecore.AdManager;
import com.brarefen.basecore.PageType;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.modulepay.activity.VipActivity;
import com.brarefen.modulepay.utils.VipUtils;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.activity.userinfo.UserInfoActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is refreshed on every resume, so a sign-in or sign-out done on another screen
        // shows up on return.
        if (VipUtils.isVipEnabled()) {
            showUserInfo(null);
        }
        AdManager.getInstance().onPageShow(getActivity(), PageType.MINE);
    }

    @Override
    public void initView() {
        // The switch is set before its listener is attached, so restoring the saved state does not
        // write it back to AdManager.
        boolean open = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        binding.stGxh.setChecked(open);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked);
            }
        });
        // Without the VIP feature both the VIP entry and the login header are hidden.
        if (!VipUtils.isVipEnabled()) {
            binding.llVip.setVisibility(View.GONE);
            binding.clLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEvent() {
        // Rows bound in the layout go through the binding's click handler, while clLogin and llVip
        // also get the fragment itself as their click listener.
        binding.setOnClickListener(this::onClickCallback);
        binding.clLogin.setOnClickListener(this);
        binding.llVip.setOnClickListener(this);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onClickCallback(View v) {
        // Cases that open a screen through skipAct leave intent null, as does any id not listed.
        // The final check therefore starts only intents built here.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.clLogin:
                // A null user means nobody is signed in, so the tap goes to login; otherwise it
                // opens the user's details.
                if (UserManager.getInstance().getUserInfo() == null) {

                    intent = new Intent(getActivity(), LoginActivity.class);

                } else {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                }
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // The privacy page receives the page type, fixed company and app names, the
                // channel type and the privacy URL from App.
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "王小明");
                intent.putExtra("replayAppName", "彩虹哆哆");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.privacyUrl);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The agreement page gets the same names and the terms URL but no channel type.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "王小明");
                intent.putExtra("replayAppName", "彩虹哆哆");
                intent.putExtra("app_terms", App.termsUrl);
                break;
            case R.id.ll_vip:
                intent = new Intent(getActivity(), VipActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 根据用户信息渲染UI
     */
    private void showUserInfo(UserInfo userInfo) {
        // A null argument, as passed from onResume, falls back to the user stored in UserManager.
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        if (userInfo != null) {
            // A signed-in user's header shows the user's name.
            binding.tvNickName.setText(userInfo.display());
        } else {
            // When no user is stored, the header shows a fixed sign-in or register prompt instead.
            binding.tvNickName.setText("登陆/注册");
        }
    }
}
