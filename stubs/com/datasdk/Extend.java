// Channel SDK stand-in (sign-in and billing are not rebuilt here).
package com.datasdk;

public class Extend
{
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /** The stand-in's own channel number. */
    public int getChannelType() {
        return 0;
    }
}
