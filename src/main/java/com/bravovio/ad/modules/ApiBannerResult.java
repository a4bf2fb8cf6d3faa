/*
 * Parsed by fastjson from the banner response; status and url stay null when their keys are
 * absent.
 */
package com.bravovio.ad.modules;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * The ad server's answer to a banner request: the page to show.
 */
@JSONType
public class ApiBannerResult {
    @JSONField(name = "status")
    public String status;

    @JSONField(name = "url")
    public String url;
}
