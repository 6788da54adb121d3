package com.gardavex.KEUFWJUZKIO.bean;

public class JuniorListBean {
}
