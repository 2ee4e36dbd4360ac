/*
 * Holds two lists of search keywords, default_keys and search_keys.
 */
package com.selrirex.iart.model.impl;

import java.util.List;

public class SearchKeyInfo {
  public List<String> default_keys ;
  public List<String> search_keys;
}
