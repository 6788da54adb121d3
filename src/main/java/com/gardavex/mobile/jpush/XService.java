/*
 * Declares an empty subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.gardavex.mobile.jpush;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
