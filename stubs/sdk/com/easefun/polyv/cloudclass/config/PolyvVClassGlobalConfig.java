// Stand-in for the Polyv classroom's global viewer settings (com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig).
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {

    public static String username;
    public static String viewerId;
}
