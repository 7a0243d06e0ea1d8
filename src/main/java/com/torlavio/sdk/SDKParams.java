/*
 * Read-only access to a string map of run settings, where getString gives null for an absent key.
 */
package com.torlavio.sdk;

import java.util.HashMap;

/*
* 运行参数
*/
public class SDKParams {
    private final HashMap<String, String> configs;

    public SDKParams(HashMap<String, String> configs) {
        this.configs = configs;
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public String getString(String key) {
        return configs.get(key);
    }

    /**
     * parseBoolean is true only for "true" in any letter case; an absent key gives null and so
     * false.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(configs.get(key));
    }

    @Override
    public String toString() {
        return configs.toString();
    }
}
