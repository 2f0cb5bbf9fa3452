// Stand-in for ShareSDK (not served here), written from the app's calls: hands out the share target for a platform name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
