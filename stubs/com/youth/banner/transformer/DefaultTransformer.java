// Stand-in for the youth Banner 1.4 library's com.youth.banner.transformer.DefaultTransformer: the plain
// slide, which leaves each page as the ViewPager places it.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
