// Stand-in for ShareSDK (not served here), written from the app's calls: the name of the WechatMoments share target.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
