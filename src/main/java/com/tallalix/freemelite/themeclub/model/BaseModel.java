/*
 * Empty Serializable base, so every subclass becomes Serializable by inheritance.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;

public class BaseModel implements Serializable{
}
