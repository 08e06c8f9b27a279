/*
 * Shows the titles of a Classify list in a four-column grid popup as wide as the window, placed
 * just below an anchor view. Tapping a cell passes its position straight to
 * MainFragment.setCurrentPage and dismisses the popup. The list handed to show must therefore
 * follow the fragment's page order. Being focusable and outside-touchable, the popup closes on a
 * tap elsewhere or on back.
 */
package com.solberia.qushengqian.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.ui.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the home categories under an anchor; picking one moves the MainFragment pager to that
 * category's page.
 */
public class ClassifyMenuDialog extends PopupWindow {
    private final Context context;
    private final GridView gridView;

    public ClassifyMenuDialog(Context context, final MainFragment fragment) {
        super(context);
        this.context = context;
        gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fragment.setCurrentPage(position);
                dismiss();
            }
        });
        setContentView(gridView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets PopupWindow close on outside touches on older platforms.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View anchor, List<Classify> classifies) {
        List<String> titles = new ArrayList<>();
        for (Classify classify : classifies) {
            titles.add(classify.getTitle());
        }
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // y is the anchor's bottom in window coordinates; an anchor at y 200 and 48 px high puts
        // the popup's top at 248.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
    }
}
