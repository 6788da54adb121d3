package com.gardavex.KEUFWJUZKIO.bean;

import java.util.List;

public class EnergyListBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
