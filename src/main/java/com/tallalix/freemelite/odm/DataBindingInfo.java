/*
 * Holds no fields or behaviour; its only member is an empty public constructor.
 */
package com.tallalix.freemelite.odm;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
