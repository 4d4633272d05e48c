/*
 * Launch-screen callbacks: toMain moves on, and hideLoading ends a loading state.
 */
package com.fenvator.base.ui.mime.launcher;

public interface LauncherView {
    void toMain();

    void hideLoading();
}
