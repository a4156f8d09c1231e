package com.fenvezo.polyunion;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider; all behaviour comes from the parent class.
 */
public class SGFileProvider extends FileProvider {
    public SGFileProvider() {
    }
}
