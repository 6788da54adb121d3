/*
 * Verification state and payment options from one response; the class and its nested type are
 * Serializable, so the whole object can be passed between screens.
 */
package com.gardavex.KEUFWJUZKIO.bean;

import java.io.Serializable;
import java.util.List;

public class RealInfoBean implements Serializable {
    private boolean need_check;
    private int step;
    private boolean sms_need_check;
    private String price;
    /**
     * Stays null when the key is absent, so check it before iterating over the payment types.
     */
    private List<PayTypeArrBean> pay_type_arr;

    public boolean isNeed_check() {
        return need_check;
    }

    public int getStep() {
        return step;
    }

    public boolean getSms_need_check() {
        return sms_need_check;
    }

    public String getPrice() {
        return price;
    }

    public List<PayTypeArrBean> getPay_type_arr() {
        return pay_type_arr;
    }

    public static class PayTypeArrBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
