/*
 * Parsed by fastjson; AdLoadCallback treats it as usable only when status is "success" and items
 * is non-empty.
 */
package com.bravovio.ad.modules;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * The ad server's answer to a splashes request.
 */
@JSONType
public class ApiSplashesResult {
    @JSONField(name = "status")
    public String status;

    @JSONField(name = "items")
    public TCApiSplashesResultItem[] items;
}
