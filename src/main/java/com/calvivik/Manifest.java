/*
 * Holds one custom permission name as a string constant.
 */
package com.calvivik;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.app.downloadmovie.permission.C2D_MESSAGE";
    }
}
