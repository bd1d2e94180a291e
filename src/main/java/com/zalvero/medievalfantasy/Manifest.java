package com.zalvero.medievalfantasy;

/** Permissions declared by the application. */
public final class Manifest {
    /**
     * Holds permission names, each prefixed with the application's package name.
     */
    public static final class permission {
        /** Permission to use C2DM notifications */
        public final static String C2D_MESSAGE = "com.zalvero.medievalfantasy.permission.C2D_MESSAGE";
    }
}
