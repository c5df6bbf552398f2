/*
 * Declares an empty class with no fields or methods.
 */
package com.telnero.caizhidao.customview;

public class GlideCircleTransform {
}
