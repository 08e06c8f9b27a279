package com.solberia.qushengqian.bean;

import java.util.List;

public class ResultListData<T> extends CommonData {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
