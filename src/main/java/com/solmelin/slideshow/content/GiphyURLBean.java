/*
 * Holds the Giphy request settings, filled by Gson by field name. Each field must keep the JSON
 * key's spelling.
 */
package com.solmelin.slideshow.content;

/**
 * The Giphy request settings of assets/gif/giphy_config.json, as Gson reads them.
 */
public class GiphyURLBean {

  private String api_key;
  /**
   * Stays 0 when the JSON omits it.
   */
  private int limit;
  private String rating;
  private String fmt;
  private String lang;
  private String q;

  public String getApi_key() {
    return api_key;
  }

  public int getLimit() {
    return limit;
  }

  public String getRating() {
    return rating;
  }

  public String getFmt() {
    return fmt;
  }

  public String getLang() {
    return lang;
  }

  public String getQ() {
    return q;
  }
}
