package com.tallalix.business;

/**
 * The "tag" part of an app-recommend request (Gson bean); the program sets no tag fields.
 */
public class TagBean {
}
