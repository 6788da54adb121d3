/*
 * Stand-in for XUpdate 1.x (com.xuexiang.xupdate), not the real library: only the members this app
 * calls. It asks the registered IUpdateHttpService for the update URL, parses the answer with the
 * given IUpdateParser, shows the update prompt and downloads the APK through the same service.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
