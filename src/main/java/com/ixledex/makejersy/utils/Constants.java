/*
 * Three lowercase colour-name strings: white, black and golden.
 */
package com.ixledex.makejersy.utils;

public class Constants {

    public static final String WHITE = "white";
    public static final String BLACK = "black";
    public static final String GOLDEN = "golden";
}
