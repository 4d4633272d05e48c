/*
 * Presenter-side contract for the launch screen, with a single checkLaunch step.
 */
package com.fenvator.base.ui.mime.launcher;

public interface LauncherContract {
    void checkLaunch();
}
