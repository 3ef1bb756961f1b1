// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the app key
// the app sets at start.
package com.umeng.socialize.common;

public class SocializeConstants {
    public static String APPKEY;
}
