package com.aldedex;

public final class Manifest$permission {
        /**
         * A static final String literal is a compile-time constant.
         */
        public static final String C2D_MESSAGE="com.test.permission.C2D_MESSAGE";
}
