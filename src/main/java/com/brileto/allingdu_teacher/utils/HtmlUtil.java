package com.brileto.allingdu_teacher.utils;

import android.content.Context;
import android.webkit.WebView;

/**
 * Shows an HTML fragment, such as a book introduction, in a WebView.
 */
public class HtmlUtil {
    public static void setWebView(Context context, String content, WebView webView) {
        webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + content + "</body></html>",
                "text/html", "utf-8", null);
    }
}
