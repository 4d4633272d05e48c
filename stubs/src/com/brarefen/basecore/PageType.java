// Stand-in for the ad service's page names (the page being shown).
package com.brarefen.basecore;

public enum PageType {
    HOME, MINE, PAGE_HEAD, PAGE_WALLPAPER
}
