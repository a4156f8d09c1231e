/*
 * Holds one document row from a MediaStore query, plus a coarse FileType that typeOf works out
 * from the display name's extension. The search code fills every field through the setters after
 * construction. The type starts as OTHER, so an item whose type is never set reads as OTHER. The
 * constructor records the class-type string "FileItem" on BaseItem.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import android.net.Uri;

import com.tallalix.swipedownsearch.entities.data.BaseItem;

/** A document from MediaStore that matched the local search (columns _data, title, mime_type, _id). */
public class FileItem extends BaseItem {
    public enum FileType {
        DOC, EXCEL, PDF, PPT, TXT, ZIP, OTHER
    }

    /**
     * Full path column as read from the cursor; a null column value arrives here as null.
     */
    private String _data;
    private String file_name;
    private String mime_type;
    private FileType type = FileType.OTHER;
    /** The document's MediaStore content URI, which opens it. */
    private Uri uri;

    public FileItem() {
        setClassType("FileItem");
    }

    public String get_data() {
        return _data;
    }

    public void set_data(String data) {
        this._data = data;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String fileName) {
        this.file_name = fileName;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mimeType) {
        this.mime_type = mimeType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public FileType getType() {
        return type;
    }

    public void setType(FileType type) {
        this.type = type;
    }

    /** The type a file name's extension stands for. */
    public static FileType typeOf(String name) {
        // Lower-cases with Locale.ROOT so the suffix test does not depend on the device language;
        // a null name becomes empty and falls through to OTHER. Example: "Report.PDF" becomes
        // "report.pdf" and returns PDF.
        String lower = name == null ? "" : name.toLowerCase(java.util.Locale.ROOT);
        if (lower.endsWith(".doc") || lower.endsWith(".docx")) return FileType.DOC;
        if (lower.endsWith(".xls") || lower.endsWith(".xlsx")) return FileType.EXCEL;
        if (lower.endsWith(".pdf")) return FileType.PDF;
        if (lower.endsWith(".ppt") || lower.endsWith(".pptx")) return FileType.PPT;
        if (lower.endsWith(".txt")) return FileType.TXT;
        // Only the last extension counts: "notes.txt.zip" ends with ".zip" and is ZIP, not TXT;
        // rar and 7z archives are grouped under ZIP as well.
        if (lower.endsWith(".zip") || lower.endsWith(".rar") || lower.endsWith(".7z")) return FileType.ZIP;
        return FileType.OTHER;
    }
}
