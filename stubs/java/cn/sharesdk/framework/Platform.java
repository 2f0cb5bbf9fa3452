// Stand-in for ShareSDK (not served here), written from the app's calls: a share target. No social app is reached here: share() reports completion to the listener on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    @Override
    public String toString() {
        return name;
    }

    /** What is shared: title, text, links and image. */
    public static class ShareParams {
        private String title, text, titleUrl, url, imageUrl, site, siteUrl;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) { this.title = title; }

        public void setText(String text) { this.text = text; }

        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

        public void setUrl(String url) { this.url = url; }

        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public void setImageData(Bitmap imageData) { this.imageData = imageData; }

        public void setSite(String site) { this.site = site; }

        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
