/*
 * Main-screen callbacks: data loaded, network state changed, and loading shown or hidden.
 */
package com.fenvator.base.ui.mime.main;

public interface MainView {
    void onInitDataComplete();

    void networkstateChange(boolean isNetwork);

    void hideLoading();

    void showLoadingDialog();
}
