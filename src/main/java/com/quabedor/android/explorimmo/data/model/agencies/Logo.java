package com.quabedor.android.explorimmo.data.model.agencies;

import n.c.a.a;
import n.c.a.o_2;

/**
 * Logo model contains agency logo
 */
@o_2(name = "logo", strict = false)
public final class Logo {

  /**
   * All three values are text, the thumb flag and order included; each stays null until set.
   */
  @a(required = false)
  private String hasThumb;
  @a(required = false)
  private String order;
  @a(required = false)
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
