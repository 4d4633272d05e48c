/*
 * Runs the launch screen as a chain of steps: a short countdown, a privacy-consent check, launch
 * setup, a splash, and finally the main screen. onCreate starts an Rx timer, and when it completes
 * permissionsCheck either shows the consent dialog or asks the presenter to check the launch.
 * toMain, the LauncherView callback, initialises the launch controller with the channel type. Once
 * that completes, start shows the splash in the container, then opens MainActivity and finishes
 * this activity. While the splash is up, the masker view can swallow touches if the launch
 * controller asks it to.
 */
package com.fenvator.base.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.chddpt.flztx.R;
import com.fenvator.base.common.App;
import com.fenvator.base.databinding.ActivityLauncherBinding;
import com.fenvator.base.ui.mime.main.MainActivity;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.PrivacyAgreementUtils;
import com.brarefen.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract> implements LauncherView {
    /**
     * Subscription to the startup countdown; it is assigned in onSubscribe and disposed in
     * onDestroy.
     */
    private Disposable countdown;

    /**
     * With no stored agreement, checkLaunch is reached only through the dialog's onAgree; with
     * one, it runs at once.
     */
    private void permissionsCheck() {
        if (!PrivacyAgreementUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.checkLaunch();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.OnPermissionsListener() {
            @Override
            public void onDisagree() {
                // Refusal is handed to the application object; this screen takes no further step
                // itself.
                VTBApplication.getInstance().onPrivacyRefused();
            }

            @Override
            public void onAgree() {
                // The application object is told about consent before checkLaunch starts the
                // launch sequence.
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.checkLaunch();
                // Storing the agreement makes permissionsCheck skip the dialog on later launches.
                PrivacyAgreementUtils.setAgreed(LauncherActivity.this, true);
            }

            @Override
            public void onShowAgreement() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The page is chosen by the enum constant's name, and the terms address comes from
                // App.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "彩虹哆哆");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
            }

            @Override
            public void onShowPrivacy() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Same page in privacy mode; it also receives the channel type and the privacy
                // address from App.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "彩虹哆哆");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }
        });
        permissionsDialog.show();
    }

    private void start() {
        // MainActivity opens only from the splash finish callback, and finish removes this screen,
        // so Back from the main screen does not return here.
        com.brarefen.basecore.LaunchController.getInstance()
                .showSplash(this, binding.container, new com.brarefen.basecore.LaunchController.OnSplashFinishListener() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public void bindEvent() {
        // 开屏展示期间拦截遮罩层上的触摸
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch so nothing under the masker receives it;
                // returning false lets it through.
                if (com.brarefen.basecore.LaunchController.getInstance().shouldInterceptTouch()) return true;
                return false;
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {}

    @Override
    public void onClickCallback(View v) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter is created; the container and masker used later
        // come from this binding.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));

        // interval emits 0, 1 and 2 one second apart, starting immediately. map turns these into
        // 2, 1 and 0 seconds remaining, and take(3) ends the stream after the third value. So
        // onComplete fires about two seconds after onCreate.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return 2 - aLong.intValue();
                    }
                })
                .take(3).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                countdown = d;
            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Integer integer) {

            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                // observeOn puts this on the main thread, so the consent dialog can be shown
                // directly from here.
                permissionsCheck();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the countdown ends it, so the privacy check never runs on a closed screen.
        countdown.dispose();
    }

    @Override
    public void toMain() {
        // Setup is asynchronous, and start runs only from its completion callback, so the splash
        // is never shown before init finishes.
        com.brarefen.basecore.LaunchController.getInstance().init(this, App.channelType, new com.brarefen.basecore.LaunchController.OnInitListener() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }
}
