/* Stand-in for the platform's data entity. */
package kd.bos.dataentity.entity;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class DynamicObject extends JSONObject {

    public DynamicObject() {
    }

    public DynamicObject(Map<String, Object> map) {
        super(map);
    }
}
