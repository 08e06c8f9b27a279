package com.solberia.qushengqian.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solberia.qushengqian.bean.Classify;

/**
 * One pager page: its tab title and the fragment it creates, which gets the page's Classify in
 * its arguments under "serializable".
 */
public class FragmentPagerItemCreator {
    private final CharSequence title;
    /**
     * The class name is stored instead of the Class object, because Fragment.instantiate resolves
     * the fragment by name.
     */
    private final String className;
    private final Bundle args;

    private FragmentPagerItemCreator(CharSequence title, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }

    public static FragmentPagerItemCreator create(Classify data, String title, Class<? extends Fragment> clazz) {
        Bundle args = new Bundle();
        // The fragment must read its Classify from the "serializable" key, so Classify has to be
        // Serializable.
        args.putSerializable("serializable", data);
        return new FragmentPagerItemCreator(title, clazz.getName(), args);
    }

    public CharSequence getTitle() {
        return title;
    }

    public Fragment instantiate(Context context) {
        // The fragment class needs a public no-argument constructor for Fragment.instantiate to
        // create it.
        return Fragment.instantiate(context, className, args);
    }
}
