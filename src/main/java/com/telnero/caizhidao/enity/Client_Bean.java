package com.telnero.caizhidao.enity;

/**
 * The only field starts as null because the class has no constructor of its own and no setter.
 */
public class Client_Bean {

    private String line;
}
