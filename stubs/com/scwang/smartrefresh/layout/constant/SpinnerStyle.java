// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): not the library, only what the app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a footer appears; this stand-in keeps the style but always shows the footer below the content.
 */
public enum SpinnerStyle {
    Scale
}
