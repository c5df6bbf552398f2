package com.telnero.caizhidao.enity;

import android.graphics.Color;
import android.view.View;

/**
 * Gives an empty onClick and a black default color; subclasses may override either.
 */
public class OnTextClickListener {

    public void onClick(View view) {
    }

    public int getColor() {
        return Color.BLACK;
    }
}
