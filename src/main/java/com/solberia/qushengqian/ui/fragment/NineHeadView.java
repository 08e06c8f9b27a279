/*
 * Builds the header of a goods list: a title row with the list title and an item count, above a
 * single sideways-scrolling row of goods. bindData stores the GoodsListInfo and fills both parts,
 * and the stored list is then read by both click handlers. A tap on a good tags it with a source
 * built from the list id and opens it. A tap on the count builds a Classify from the list's id and
 * title and opens it with the "NINETOP" source.
 */
package com.solberia.qushengqian.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.GoodsListInfo;
import com.solberia.qushengqian.ui.adapter.NineHeadGoodsAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NineHeadView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by bindData and read by both click handlers when they build the source string or the
     * Classify.
     */
    GoodsListInfo goodsListInfo;
    private View headView;
    private Context context;
    private RelativeLayout titleLayout;
    private TextView titleText, countText;
    private RecyclerView recyclerView;
    private NineHeadGoodsAdapter adapter;

    public NineHeadView(Context context) {
        this.context = context;
        initView();
    }

    public View getHeadView() {
        return headView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's XML layout params are not applied here.
        headView = LayoutInflater.from(context).inflate(R.layout.nine_fragment_head, null);
        titleLayout = (RelativeLayout) headView.findViewById(R.id.rl_title);
        titleText = (TextView) headView.findViewById(R.id.tv_title);
        countText = (TextView) headView.findViewById(R.id.tv_title_tip);
        recyclerView = (RecyclerView) headView.findViewById(R.id.recyclerview);

        // The manager is created with one span and vertical orientation and then switched to
        // horizontal, so the goods form one row that scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NineHeadGoodsAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NineHeadGoodsAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, patchRedirect, false, 1393, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                GoodsInfo goodsInfo = adapter.getItem(position);

                // The source is built from the stored list's id; an id of 5 gives
                // "NineRecomTop_5".
                goodsInfo.setSource("NineRecomTop_" + goodsListInfo.getId());
                // The context is cast to Activity, so this header must be built with an Activity
                // context, or a tap throws ClassCastException.
                AppNavigator.openGoods((Activity) context, goodsInfo);
            }
        });

        countText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1394, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Before the first bindData call there is no stored list, so a tap on the count
                // does nothing.
                if (goodsListInfo != null) {
                    // The Classify carries only the list's id and title; those two values are all
                    // that openClassify receives.
                    Classify classify = new Classify();
                    classify.setC_id(goodsListInfo.getId());
                    classify.setTitle(goodsListInfo.getTitle());

                    AppNavigator.openClassify(context, classify, "NINETOP");
                }
            }
        });

    }

    public void bindData(GoodsListInfo list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 1392, new Class[]{GoodsListInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list changes nothing, including the stored list used by the click handlers.
        if (list != null) {
            goodsListInfo = list;
            titleText.setText(list.getTitle());
            // For a count of 12, the text reads 共12件.
            countText.setText("共" + list.getCount() + "件");
            List<GoodsInfo> goodsInfos = list.getCoupon_list();
            // A null or empty goods list leaves the earlier row items in place, although the title
            // and count have already been updated.
            if (goodsInfos != null && goodsInfos.size() > 0) {
                adapter.clear();
                adapter.addGoods(goodsInfos);

            }
        }
    }
}
