/*
 * Serializable goods category passed between screens: AppNavigator puts it in the "CLASSIFY" extra
 * and FragmentPagerItemCreator puts it in fragment arguments. Only c_id and title have setters,
 * which AppNavigator uses when it builds one from a link.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;

public class Classify implements Serializable {
    private String c_id;
    private String title;
    private String pic;
    private int app_id;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public int getApp_id() {
        return app_id;
    }
}
