/*
 * Parsed by fastjson from one element of items; missing numbers read 0 and a missing image_url
 * reads null.
 */
package com.bravovio.ad.modules;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * One splash: shown until expireTime (epoch seconds), for duration milliseconds.
 */
@JSONType
public class TCApiSplashesResultItem {
    @JSONField(name = "expire_time")
    public int expireTime;

    @JSONField(name = "duration")
    public int duration;

    @JSONField(name = "image_url")
    public String imageUrl;
}
