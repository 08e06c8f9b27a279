/*
 * Carries the home page header payload. A single DataBean is reached through getData and setData,
 * and it holds three lists of ExtendInfo items for banner, fixed and timeline entries. No logic
 * runs here; the classes only store what is set on them.
 */
package com.solberia.qushengqian.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class HomeHeadData extends CommonData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list stays null until its setter runs, and each getter hands back the stored list
     * itself, not a copy; accessor names differ from the field names they read, as getZBanner
     * reads zhekou_index_banner.
     */
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ExtendInfo> zhekou_index_banner;
        private List<ExtendInfo> zhekou_index_fixed;
        private List<ExtendInfo> zhekou_index_timeline;

        public List<ExtendInfo> getZBanner() {
            return zhekou_index_banner;
        }

        public void setBanner(List<ExtendInfo> zhekou_index_banner) {
            this.zhekou_index_banner = zhekou_index_banner;
        }

        public List<ExtendInfo> getFixed() {
            return zhekou_index_fixed;
        }

        public void setFixed(List<ExtendInfo> zhekou_index_fixed) {
            this.zhekou_index_fixed = zhekou_index_fixed;
        }

        public List<ExtendInfo> getTimeline() {
            return zhekou_index_timeline;
        }

        public void setTimeline(List<ExtendInfo> zhekou_index_timeline) {
            this.zhekou_index_timeline = zhekou_index_timeline;
        }
    }
}
