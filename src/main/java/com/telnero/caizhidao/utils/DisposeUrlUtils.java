package com.telnero.caizhidao.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Makes the web links inside a comment's text clickable.
 */
public class DisposeUrlUtils {

    /**
     * The text with a URLSpan on every web address in it; a tap opens the link (the comment rows
     * use CircleMovementMethod, which dispatches clicks to such spans).
     */
    public static CharSequence formatUrlString(String content) {
        SpannableString text = new SpannableString(content);
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            text.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
