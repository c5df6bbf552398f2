/*
 * Declares an empty class with no fields or methods.
 */
package com.telnero.caizhidao.enity;

public class NetWorkBean {
}
