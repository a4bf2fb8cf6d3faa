/*
 * Parsed by fastjson from the tcad reply. The id sits one level down, under data.tcad_id, so data
 * is null when that key is absent.
 */
package com.sysato.game.sdk.modules;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * The ad server's answer to a tcad id request; message is shown when status is not "success".
 */
@JSONType
public class ApiGetTcadResult {
    @JSONField(name = "status")
    public String status;

    @JSONField(name = "message")
    public String message;

    @JSONField(name = "data")
    public Data data;

    @JSONType
    public static class Data {
        @JSONField(name = "tcad_id")
        public String tcadId;
    }
}
