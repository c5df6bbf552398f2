package com.telnero.caizhidao.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fits an article's HTML to the phone screen before it goes into the WebView.
 */
public class HtmlFormat {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final String SIZE_ATTRS = "(?i)\\s(width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)";
    private static final String HEAD = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>img{max-width:100% !important;height:auto !important;}</style>";

    /**
     * Drops the fixed sizes of the images so they scale to the screen width, and adds a
     * device-width viewport to the head (or in front, when the page has no head).
     */
    public static String getNewContent(String html) {
        Matcher matcher = IMG_TAG.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group().replaceAll(SIZE_ATTRS, "")));
        }
        matcher.appendTail(sb);
        String content = sb.toString();
        int head = content.indexOf("<head>");
        if (head < 0) {
            return HEAD + content;
        }
        return content.substring(0, head + 6) + HEAD + content.substring(head + 6);
    }
}
