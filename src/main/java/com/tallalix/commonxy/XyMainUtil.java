/*
 * Immutable holder for the agreement screen's inputs: an icon, three plain strings, a styled text
 * and a button callback. Values are set on the nested Builder, copied field by field by the
 * private constructor when build() runs, and read back by XyMainView.init, which skips any that
 * are null or empty.
 */
package com.tallalix.commonxy;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.tallalix.commonxy.view.XyMainView;

/**
 * 用户协议主Builder
 */
public class XyMainUtil {

  private final Drawable icon;
  /**
   * content1 to content3 fill the text1, text2 and text3 views of XyMainView; a null or empty
   * value leaves that view's layout text.
   */
  private final String content1, content2, content3;
  private final SpannableStringBuilder spann;
  private final XyMainView.XyMainViewInterface viewInterface;

  public String getContent1() {
    return content1;
  }

  public String getContent2() {
    return content2;
  }

  public String getContent3() {
    return content3;
  }

  public Drawable getIcon() {
    return icon;
  }

  public SpannableStringBuilder getSpann() {
    return spann;
  }

  public XyMainView.XyMainViewInterface getViewInterface() {
    return viewInterface;
  }

  /**
   * Reached only through Builder.build(); later setter calls on the same builder don't change this
   * instance, but the Drawable and SpannableStringBuilder objects are shared by reference.
   */
  private XyMainUtil(Builder builder) {
    this.icon = builder.icon;
    this.content1 = builder.content1;
    this.content2 = builder.content2;
    this.content3 = builder.content3;
    this.spann = builder.spann;
    this.viewInterface  = builder.viewInterface;
  }

  public static final class Builder {
    private Drawable icon;
    private String content1, content2, content3;
    private SpannableStringBuilder spann;
    private XyMainView.XyMainViewInterface viewInterface;
    public Builder() {
    }

    /**
     * Each call makes a new instance from the builder's current values; fields never set stay
     * null.
     */
    public XyMainUtil build() {
      return new XyMainUtil(this);
    }

    public Builder content1(String val) {
      content1 = val;
      return this;
    }

    public Builder content2(String val) {
      content2 = val;
      return this;
    }

    public Builder content3(String val) {
      content3 = val;
      return this;
    }

    public Builder icon(Drawable val) {
      icon = val;
      return this;
    }

    public Builder spann(SpannableStringBuilder val) {
      spann = val;
      return this;
    }

    public Builder viewInterface(XyMainView.XyMainViewInterface val) {
      viewInterface = val;
      return this;
    }
  }
}
