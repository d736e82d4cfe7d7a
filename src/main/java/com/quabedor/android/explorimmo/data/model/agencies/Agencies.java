/*
 * Simple XML mapping for an agencies document. The inline list gathers every agency child element
 * directly, with no wrapper element, and child elements that are not mapped here are ignored.
 */
package com.quabedor.android.explorimmo.data.model.agencies;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Agencies model holds list of agencies
 */
@Root(name = "agencies", strict = false)
public final class Agencies {
  @ElementList(inline = true)
  private ArrayList<Agency> agencies;

  public final ArrayList<Agency> getAgencies() {
    return agencies;
  }

  public final void setAgencies(ArrayList<Agency> agencies) {
    this.agencies = agencies;
  }
}
