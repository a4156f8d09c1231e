/*
 * Declares an empty public class with no fields or methods.
 */
package com.tallalix.commonxy;

public class XyMisc {
}
