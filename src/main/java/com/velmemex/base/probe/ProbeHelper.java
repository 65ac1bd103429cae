/*
 * Builds a JSON string from alternating key and value arguments.
 */
package com.velmemex.base.probe;

import com.alibaba.fastjson.JSONObject;

public class ProbeHelper {

    public static String makeJsonString(Object... objects) {
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < objects.length; i++) {
            if (i % 2 == 0) {

                // Keys must be Strings, and an odd argument count throws on the missing final
                // value.
                jsonObject.put((String) objects[i], objects[i + 1]);
            }
        }
        return jsonObject.toJSONString();
    }


}
