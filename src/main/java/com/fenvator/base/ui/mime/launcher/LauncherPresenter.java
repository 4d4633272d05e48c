/*
 * Launch-screen presenter: checkLaunch goes straight to toMain on the view passed to the
 * BasePresenter constructor, and hideLoading is never called here.
 */
package com.fenvator.base.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;

public class LauncherPresenter extends BasePresenter<LauncherView> implements LauncherContract {

    public LauncherPresenter(LauncherView view) {
        super(view);
    }

    /**
     * Nothing to check before the launch: go on to the splash and the main screen.
     */
    @Override
    public void checkLaunch() {
        view.toMain();
    }
}
