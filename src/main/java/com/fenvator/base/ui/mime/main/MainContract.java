/*
 * Main-screen presenter contract: load fonts, and load data with a Context.
 */
package com.fenvator.base.ui.mime.main;

import android.content.Context;

public interface MainContract {
    void loadFonts();

    void initData(Context context);
}
