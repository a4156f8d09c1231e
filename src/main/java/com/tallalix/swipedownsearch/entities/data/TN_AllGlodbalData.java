/*
 * Groups four public, mutable suggestion lists for contacts, files, settings and SMS, each of
 * which starts empty rather than null.
 */
package com.tallalix.swipedownsearch.entities.data;

import java.util.ArrayList;
import java.util.List;

public class TN_AllGlodbalData {

    public List<TN_Suggestion> mContacts = new ArrayList<>();
    public List<TN_Suggestion> mFiles = new ArrayList<>();
    public List<TN_Suggestion> mSettings = new ArrayList<>();
    public List<TN_Suggestion> mSmsS = new ArrayList<>();
}
