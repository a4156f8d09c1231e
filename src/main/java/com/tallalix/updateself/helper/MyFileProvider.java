/*
 * FileProvider subclass; MY_PROVIDER_NAME appended to the package name forms FileManager's URI
 * authority.
 */
package com.tallalix.updateself.helper;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

    public static final String MY_PROVIDER_NAME = ".update";
}
