/*
 * Declares an empty class that holds no data.
 */
package com.telnero.caizhidao.enity;

public class ShareSuccess {
}
