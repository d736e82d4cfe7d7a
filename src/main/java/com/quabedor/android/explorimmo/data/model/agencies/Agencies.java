package com.quabedor.android.explorimmo.data.model.agencies;

import java.util.ArrayList;

import n.c.a.f_2;
import n.c.a.o_2;

/**
 * Agencies model holds list of agencies
 */
@o_2(name = "agencies", strict = false)
public final class Agencies {
  @f_2(inline = true)
  private ArrayList<Agency> agencies;

  /**
   * Returns the stored list itself, not a copy; null until one is set.
   */
  public final ArrayList<Agency> getAgencies() {
    return agencies;
  }

  public final void setAgencies(ArrayList<Agency> agencies) {
    this.agencies = agencies;
  }
}
