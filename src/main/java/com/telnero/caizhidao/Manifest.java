package com.telnero.caizhidao;

/**
 * Custom permission names, each scoped by the com.telnero.caizhidao package prefix.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telnero.caizhidao.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.telnero.caizhidao.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.telnero.caizhidao.permission.MIPUSH_RECEIVE";
    }
}
