/*
 * Carries two strings, model and model_txt, on top of BaseBean's fields; each accessor stores or
 * returns its field unchanged, and no method here reads changeQuickRedirect.
 */
package com.solberia.qushengqian.bean.goods;

import com.solberia.qushengqian.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description: (返回对象 - 生成淘口令)
 */
public class ResponseTaoToken extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String model;
    private String model_txt;

    public String getModel_txt() {
        return model_txt;
    }

    public void setModel_txt(String model_txt) {
        this.model_txt = model_txt;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
