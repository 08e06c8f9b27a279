/*
 * A server link: AppNavigator.handleExtend picks the screen from type and reads url as a web
 * address, a goods num_iid or a category c_id.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;

public class ExtendInfo implements Serializable {
    private String title;
    private String pic;
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
