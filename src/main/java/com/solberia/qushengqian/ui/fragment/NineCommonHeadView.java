/*
 * Builds a header holding a four-column grid of Classify entries, with the layout_screen row of
 * its layout hidden. The constructor inflates the view and wires the RecyclerView to a
 * ClassifyAdapter. bindClassifies later replaces the adapter's items. A tap on a cell looks up the
 * Classify at that position, opens it through AppNavigator with the "nine_point_nine" source, and
 * sends an EventReporter event.
 */
package com.solberia.qushengqian.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.ui.adapter.ClassifyAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NineCommonHeadView {
    public static ChangeQuickRedirect patchRedirect;
    private View headView;
    private RecyclerView recyclerView;
    private ClassifyAdapter adapter;
    private Context context;

    public NineCommonHeadView(Context context) {
        this.context = context;
        initView();
    }

    public View getHeadView() {
        return headView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated with no parent, so the host view sets the root's layout params
        // when it adds the header.
        headView = LayoutInflater.from(context).inflate(R.layout.home_common_head, null);
        recyclerView = (RecyclerView) headView.findViewById(R.id.recycler);
        LinearLayout screenLayout = (LinearLayout) headView.findViewById(R.id.layout_screen);
        // The layout_screen part of this layout is hidden, leaving only the grid visible.
        screenLayout.setVisibility(View.GONE);

        // Four columns, so 10 classifies fill rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ClassifyAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ClassifyAdapter.ClassifyClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, patchRedirect, false, 1354, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // position comes from the adapter, so it indexes the list most recently given to
                // setClassifies.
                Classify classify = adapter.getItem(position);
                AppNavigator.openClassify(context, classify, "nine_point_nine");

                EventReporter reporter = new EventReporter();
                // The extra value joins id and title with an underscore; an id of 12 and a title
                // "Food" give "12_Food".
                reporter.report(context, "23", classify, classify.getC_id() + "_" + classify.getTitle());
            }
        });
    }

    public void bindClassifies(List<Classify> classifies) {
        if (PatchProxy.proxy(new Object[]{classifies}, this, patchRedirect, false, 1353, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is ignored and the current items stay. adapter is null only when a
        // patch has skipped initView.
        if (adapter != null && classifies != null && classifies.size() > 0) {
            adapter.clear();
            adapter.setClassifies(classifies);
        }
    }


}
