package com.telnero.caizhidao.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Indents numbered rules ("1、 ...", "a. ...") so that the wrapped lines of each item start under
 * its text rather than under its number. Runs once, after the TextView's first layout.
 */
public class OnTVGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final TextView textView;
    private final String prefix;

    /**
     * @param prefix the item number in front of each paragraph, e.g. "1、"; its width is the indent
     */
    public OnTVGlobalLayoutListener(TextView textView, String prefix) {
        this.textView = textView;
        this.prefix = prefix;
    }

    @Override
    public void onGlobalLayout() {
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        SpannableString text = new SpannableString(textView.getText());
        int indent = (int) textView.getPaint().measureText(prefix);
        // A leading margin applies per paragraph: first lines stay at 0, the others move in.
        text.setSpan(new LeadingMarginSpan.Standard(0, indent), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(text);
    }
}
