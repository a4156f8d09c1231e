/*
 * Plain mutable holder of two public int bounds, with no checks on them.
 */
package com.tallalix.strategy;

/**
 * Which page of recommended apps to ask for: records from "from", "to" of them.
 */
public class AppRequestStrategy {
    public int from;
    public int to;
}
