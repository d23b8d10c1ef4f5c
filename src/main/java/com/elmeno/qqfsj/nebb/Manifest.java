/*
 * Exposes one permission-name string constant, grouped under a nested permission class.
 */
package com.elmeno.qqfsj.nebb;

public final class Manifest {

    public static final class permission {

        public static final String TT_PANGOLIN = "com.elmeno.qqfsj.nebb.openadsdk.permission.TT_PANGOLIN";
    }
}
