/*
 * Builds the header for the home goods list: a four-column grid of categories above a row of four
 * sort tabs. A category tap opens that category and sends a report event. A tab tap changes
 * selectedIndex, restyles the tabs through updateSelection, then passes the index to the fragment
 * and asks it to reload goods. selectedIndex is the shared state: 0, 1 and 2 stand for the first
 * three tabs, and 3 and 4 for the two price states. The constructor inflates and wires everything,
 * so the view from getView is usable as soon as the object exists.
 */
package com.solberia.qushengqian.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.ui.adapter.ClassifyAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeCommonHeader {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Receiver of tab changes; every tab listener does nothing at all, not even change
     * selectedIndex, while this is null.
     */
    private HomeCommonFrgment fragment;
    private View headerView;
    private RecyclerView categoryRecycler;
    private TextView tabComprehensive;
    private TextView tabSales;
    private TextView tabNew;
    private TextView tabPrice;
    /**
     * The price tab reacts to taps on this container; tabPrice itself only carries the colour and
     * the arrow icon.
     */
    private RelativeLayout priceContainer;

    private ClassifyAdapter categoryAdapter;

    /**
     * Current sort state, 0 to 4. It is public, and a value written from outside is not drawn
     * until updateSelection is called with it.
     */
    public int selectedIndex = 0;

    /**
     * Views exist only once initViews has run, so getView and setClassifies are valid right after
     * construction.
     */
    public HomeCommonHeader(Context context, HomeCommonFrgment fragment) {
        this.context = context;
        this.fragment = fragment;
        initViews();
    }

    public View getView() {
        return headerView;
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1258, new Class[0], Void.TYPE).isSupported) {
            // Inflated without a parent, so the header is attached nowhere until the caller adds
            // the view returned by getView.
            this.headerView = LayoutInflater.from(this.context).inflate(R.layout.home_common_head, null);
            this.categoryRecycler = (RecyclerView)this.headerView.findViewById(R.id.recycler);
            this.tabComprehensive = (TextView)this.headerView.findViewById(R.id.tv_screen1);
            this.tabSales = (TextView)this.headerView.findViewById(R.id.tv_screen2);
            this.tabNew = (TextView)this.headerView.findViewById(R.id.tv_screen3);
            this.tabPrice = (TextView)this.headerView.findViewById(R.id.tv_screen4);
            this.priceContainer = (RelativeLayout)this.headerView.findViewById(R.id.rl_screen4);
            // Four categories per row; for example, 10 categories fill rows of 4, 4 and 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 4);
            this.categoryRecycler.setLayoutManager(gridLayoutManager);
            this.categoryAdapter = new ClassifyAdapter(this.context);
            this.categoryRecycler.setAdapter(this.categoryAdapter);
            this.categoryAdapter.setOnItemClickListener(new ClassifyAdapter.ClassifyClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1261, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // The adapter hands back the tapped position, so getItem gives the tapped
                        // category; the same object goes to navigation and to the report.
                        Classify classify = HomeCommonHeader.this.categoryAdapter.getItem(position);
                        // The report label joins id and title with an underscore, so id 12 and
                        // title Shoes give 12_Shoes.
                        AppNavigator.openClassify(HomeCommonHeader.this.context, classify, "index");
                        (new EventReporter()).report(HomeCommonHeader.this.context, "22", classify, classify.getC_id() + "_" + classify.getTitle());
                    }
                }
            });
            this.tabComprehensive.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override

                public void onClick(View v) {
                    // Tapping the tab that is already selected does nothing, so no duplicate
                    // reload is requested.
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1262, new Class[]{View.class}, Void.TYPE).isSupported && HomeCommonHeader.this.selectedIndex != 0 && HomeCommonHeader.this.fragment != null) {
                        HomeCommonHeader.this.selectedIndex = 0;
                        // The header restyles itself first, then the fragment receives the same
                        // index and is asked to reload goods.
                        HomeCommonHeader.this.updateSelection(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.updateScreenTabs(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.refreshGoods();
                    }
                }
            });
            this.tabSales.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override

                public void onClick(View v) {
                    // Index 1, behind the same guard: no reload when it is already selected.
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1263, new Class[]{View.class}, Void.TYPE).isSupported && HomeCommonHeader.this.selectedIndex != 1 && HomeCommonHeader.this.fragment != null) {
                        HomeCommonHeader.this.selectedIndex = 1;
                        HomeCommonHeader.this.updateSelection(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.updateScreenTabs(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.refreshGoods();
                    }
                }
            });
            this.tabNew.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override

                public void onClick(View v) {
                    // Index 2 follows the same pattern as the first two tabs.
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1264, new Class[]{View.class}, Void.TYPE).isSupported && HomeCommonHeader.this.selectedIndex != 2 && HomeCommonHeader.this.fragment != null) {
                        HomeCommonHeader.this.selectedIndex = 2;
                        HomeCommonHeader.this.updateSelection(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.updateScreenTabs(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.refreshGoods();
                    }
                }
            });
            this.priceContainer.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override

                public void onClick(View v) {
                    // Unlike the other tabs there is no already-selected check, so every tap
                    // changes the index and reloads. From 0, 1 or 2 the first tap gives 3, the
                    // next gives 4, then 3 again, and so on.
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1265, new Class[]{View.class}, Void.TYPE).isSupported && HomeCommonHeader.this.fragment != null) {
                        // price tab toggles between descending (3) and ascending (4)
                        if (HomeCommonHeader.this.selectedIndex == 3) {
                            HomeCommonHeader.this.selectedIndex = 4;
                        } else {
                            HomeCommonHeader.this.selectedIndex = 3;
                        }

                        HomeCommonHeader.this.updateSelection(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.updateScreenTabs(HomeCommonHeader.this.selectedIndex);
                        HomeCommonHeader.this.fragment.refreshGoods();
                    }
                }
            });
        }
    }

    public void setClassifies(List<Classify> classifies) {
        // A null or empty list is ignored and the grid keeps its current categories; otherwise the
        // adapter is cleared before it receives the new list.
        if (!PatchProxy.proxy(new Object[]{classifies}, this, changeQuickRedirect, false, 1259, new Class[]{List.class}, Void.TYPE).isSupported && this.categoryAdapter != null && classifies != null && classifies.size() > 0) {
            this.categoryAdapter.clear();
            this.categoryAdapter.setClassifies(classifies);
        }

    }

    /**
     * For 0 to 4, exactly one tab turns theme red and the other three turn grey. The price arrow
     * uses the neutral icon for 0 to 2 and a distinct icon each for 3 and 4. Any other value
     * leaves every view unchanged.
     */
    public void updateSelection(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1260, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            switch(type) {
                case 0:
                    this.tabComprehensive.setTextColor(this.context.getResources().getColor(R.color.theme_red));
                    this.tabSales.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabNew.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabPrice.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    Drawable arrowNormal0 = this.context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                    // setCompoundDrawables draws with the drawable's current bounds, so they are
                    // set to its minimum size first; a freshly loaded drawable has empty bounds
                    // and would not show.
                    arrowNormal0.setBounds(0, 0, arrowNormal0.getMinimumWidth(), arrowNormal0.getMinimumHeight());
                    // The arrow goes on the right-hand side of the price text, replacing whatever
                    // icon was there.
                    this.tabPrice.setCompoundDrawables(null, null, arrowNormal0, null);
                    break;
                case 1:
                    this.tabComprehensive.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabSales.setTextColor(this.context.getResources().getColor(R.color.theme_red));
                    this.tabNew.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabPrice.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    Drawable arrowNormal1 = this.context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                    arrowNormal1.setBounds(0, 0, arrowNormal1.getMinimumWidth(), arrowNormal1.getMinimumHeight());
                    this.tabPrice.setCompoundDrawables(null, null, arrowNormal1, null);
                    break;
                case 2:
                    this.tabComprehensive.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabSales.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabNew.setTextColor(this.context.getResources().getColor(R.color.theme_red));
                    this.tabPrice.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    Drawable arrowNormal2 = this.context.getResources().getDrawable(R.drawable.ic_price_screen_normal);
                    arrowNormal2.setBounds(0, 0, arrowNormal2.getMinimumWidth(), arrowNormal2.getMinimumHeight());
                    this.tabPrice.setCompoundDrawables(null, null, arrowNormal2, null);
                    break;
                case 3:
                    this.tabComprehensive.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabSales.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabNew.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabPrice.setTextColor(this.context.getResources().getColor(R.color.theme_red));
                    // Same colours as case 4; only the arrow icon tells the two price states
                    // apart.
                    Drawable arrowDesc = this.context.getResources().getDrawable(R.drawable.ic_price_screen_s);
                    arrowDesc.setBounds(0, 0, arrowDesc.getMinimumWidth(), arrowDesc.getMinimumHeight());
                    this.tabPrice.setCompoundDrawables(null, null, arrowDesc, null);
                    break;
                // This is the last case, so no break is needed after it.
                case 4:
                    this.tabComprehensive.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabSales.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabNew.setTextColor(this.context.getResources().getColor(R.color.text_color_666));
                    this.tabPrice.setTextColor(this.context.getResources().getColor(R.color.theme_red));
                    Drawable arrowAsc = this.context.getResources().getDrawable(R.drawable.ic_price_screen_x);
                    arrowAsc.setBounds(0, 0, arrowAsc.getMinimumWidth(), arrowAsc.getMinimumHeight());
                    this.tabPrice.setCompoundDrawables(null, null, arrowAsc, null);
            }
        }

    }
}
