/*
 * Empty marker interface that ItemBean implements; it declares no methods.
 */
package com.tallalix.thridprovider.downloadapk._new;

public interface IDataBean {}
