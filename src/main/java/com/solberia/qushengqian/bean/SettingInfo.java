/*
 * Describes rows of a settings screen: data holds SettingBean rows, each with a tag, title, left
 * and right resource ids, tip text and a SettingLayoutStyle that picks the row layout.
 * SettingLayoutStyle maps each style to an int code, and get turns a code back into its constant
 * by linear search, unless a loaded Robust patch supplies the answer first.
 */
package com.solberia.qushengqian.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class SettingInfo implements Serializable {

    /**
     * Public and assigned directly; it is null until something sets it.
     */
    public List<SettingBean> data;

    public static class SettingBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 属性tag，用于判断点击的是哪个item
         */
        private String tag;
        /**
         * 文本
         */
        private String title;

        /**
         * 左侧图片资源
         */
        private int leftRes;

        /**
         * 右侧图片资源
         */
        private int rightRes;

        /**
         * 条目自己的左侧图标大小
         */
        private int leftDrawableSize = 0;

        /**
         * 功能提示
         */
        private String tips;

        /**
         * 设置布局样式
         */
        private SettingLayoutStyle settingLayoutStyle;

        /**
         * Sets every field except leftDrawableSize, which keeps 0 until setLeftDrawableSize is
         * called.
         */
        public SettingBean(String tag, String title, int leftRes, int rightRes, String tips, SettingLayoutStyle settingLayoutStyle) {
            this.tag = tag;
            this.title = title;
            this.leftRes = leftRes;
            this.rightRes = rightRes;
            this.tips = tips;
            this.settingLayoutStyle = settingLayoutStyle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLeftRes() {
            return leftRes;
        }

        public void setLeftRes(int leftRes) {
            this.leftRes = leftRes;
        }

        public int getRightRes() {
            return rightRes;
        }

        public void setRightRes(int rightRes) {
            this.rightRes = rightRes;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public SettingLayoutStyle getSettingLayoutStyle() {
            return settingLayoutStyle;
        }

        public void setSettingLayoutStyle(SettingLayoutStyle settingLayoutStyle) {
            this.settingLayoutStyle = settingLayoutStyle;
        }

        public int getLeftDrawableSize() {
            return leftDrawableSize;
        }

        public void setLeftDrawableSize(int leftDrawableSize) {
            this.leftDrawableSize = leftDrawableSize;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * 属性设置item样式的种类
     */
    public enum SettingLayoutStyle {
        Divider(1),//分割线
        Blank(2),//留白
        Normal(3),//单个提示的常见布局（文字...提示...一下示）
        Hander(4),//头像所在的特殊布局
        Hander2(5);//更多设置的头像所在的特殊布局（区别点就是左侧图标可以自定义大小）

        /**
         * Static hook read by PatchProxy in get; while it is null no patch applies.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Codes run 1 to 5 in declaration order and are distinct, so get finds at most one match.
         */
        private int value;

        private SettingLayoutStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SettingLayoutStyle get(int value) {
            // PatchProxy checks the static changeQuickRedirect; when a patch is installed for
            // method number 173, its result is returned and the loop below is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, 173, new Class[]{int.class}, SettingLayoutStyle.class);
            if (result.isSupported) {
                return (SettingLayoutStyle) result.result;
            }
            // Walks the constants in order, for example get(3) returns Normal after three
            // comparisons.
            for (SettingLayoutStyle s : SettingLayoutStyle.values()) {
                if (s.getValue() == value) {
                    return s;
                }
            }
            // Any code outside 1 to 5, such as 0, yields null, so callers must check before use.
            return null;
        }
    }
}
