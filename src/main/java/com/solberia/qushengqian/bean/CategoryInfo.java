/*
 * Serializable model of a category group from the server: a title and its child entries, each with
 * a c_id, title and picture. AppNavigator.openCategory turns a child into a Classify to open its
 * goods list.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryInfo implements Serializable {
    private String title;
    private List<ChildrenBean> children;

    public String getTitle() {
        return title;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean implements Serializable {
        private String c_id;
        private String title;
        private String pic;

        public String getC_id() {
            return c_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
