/*
 * Shop switch and link from a config response, both kept as raw strings.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class ConfigBean {
    private String shop_status;
    private String shop_link_url;

    public String getShop_status() {
        return shop_status;
    }

    public String getShop_link_url() {
        return shop_link_url;
    }
}
