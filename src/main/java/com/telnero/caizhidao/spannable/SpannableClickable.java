package com.telnero.caizhidao.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable piece of comment text (e.g. a user name) drawn in its own colour, without the
 * default underline. Subclasses say what a click does.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
