/*
 * Application subclass that runs the base setup, initialises Paper storage with this context, and
 * then reads the channel once into a static field. channelType stays null until onCreate has run.
 */
package com.fenvator.base.common;

import com.brarefen.common.base.VTBApplication;
import com.brarefen.modulepay.config.ChannelConfig;

import io.paperdb.Paper;

/**
 * The application: sets up Paper and holds the channel and the privacy/terms page addresses.
 */
public class App extends VTBApplication {
    public static String channelType;
    public static String privacyUrl = "https://static-assets.example/privacy.html";
    public static String termsUrl = "https://static-assets.example/terms.html";

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        channelType = ChannelConfig.getChannel(this);
    }
}
