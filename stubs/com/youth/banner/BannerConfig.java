// Stand-in for the youth Banner 1.4 library's com.youth.banner.BannerConfig (same constant values).
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int RIGHT = 7;
}
