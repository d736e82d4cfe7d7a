/*
 * Simple XML mapping of an agency logo element. Its three optional values come from attributes
 * rather than child elements and are kept as plain text.
 */
package com.quabedor.android.explorimmo.data.model.agencies;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Logo model contains agency logo
 */
@Root(name = "logo", strict = false)
public final class Logo {

  /**
   * The flag is kept as raw attribute text, with no conversion to a boolean here.
   */
  @Attribute(required = false)
  private String hasThumb;
  @Attribute(required = false)
  private String order;
  @Attribute(required = false)
  private String url;

  public final String getHasThumb() {
    return hasThumb;
  }

  public final String getOrder() {
    return order;
  }

  public final String getUrl() {
    return url;
  }

  public final void setHasThumb(String hasThumb) {
    this.hasThumb = hasThumb;
  }

  public final void setOrder(String order) {
    this.order = order;
  }

  public final void setUrl(String url) {
    this.url = url;
  }
}
