/*
 * Simple XML mapping of one agency element. Every child element is optional and kept as text,
 * except the nested logo element, which maps to a Logo. Unlike Agencies and Logo, the root keeps
 * Simple XML's default strict mode, so a child element not mapped here makes parsing fail. The
 * getters and setters expose the fields with no checks or conversion.
 */
package com.quabedor.android.explorimmo.data.model.agencies;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Agency model contains agency details
 */
@Root(name = "agency")
public final class Agency {

  @Element(required = false)
  private String customerId;
  /**
   * The count is kept as the raw element text, so callers must parse it themselves. A missing
   * element leaves it null.
   */
  @Element(required = false)
  private String classifiedCount;
  @Element(required = false)
  private String corporateName;
  @Element(required = false)
  private String address;
  @Element(required = false)
  private String city;
  @Element(required = false)
  private String postalCode;
  /**
   * Latitude and longitude stay as the strings that were sent, so a missing or malformed
   * coordinate only shows up when a caller converts it.
   */
  @Element(required = false)
  private String latitude;
  @Element(required = false)
  private String longitude;
  @Element(required = false)
  private String tel;
  /**
   * Nested logo element mapped by Logo; it is null when the agency has none.
   */
  @Element(required = false)
  private Logo logo;
  @Element(required = false)
  private String rcs;
  @Element(required = false)
  private String email;

  public final String getAddress() {
    return address;
  }

  public final String getCity() {
    return city;
  }

  public final String getClassifiedCount() {
    return classifiedCount;
  }

  public final String getCorporateName() {
    return corporateName;
  }

  public final String getCustomerId() {
    return customerId;
  }

  public final String getEmail() {
    return email;
  }

  public final String getLatitude() {
    return latitude;
  }

  public final Logo getLogo() {
    return logo;
  }

  public final String getLongitude() {
    return longitude;
  }

  public final String getPostalCode() {
    return postalCode;
  }

  public final String getRcs() {
    return rcs;
  }

  public final String getTel() {
    return tel;
  }

  public final void setAddress(String address) {
    this.address = address;
  }

  public final void setCity(String city) {
    this.city = city;
  }

  public final void setClassifiedCount(String classifiedCount) {
    this.classifiedCount = classifiedCount;
  }

  public final void setCorporateName(String corporateName) {
    this.corporateName = corporateName;
  }

  public final void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public final void setEmail(String email) {
    this.email = email;
  }

  public final void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public final void setLogo(Logo logo) {
    this.logo = logo;
  }

  public final void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public final void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public final void setRcs(String rcs) {
    this.rcs = rcs;
  }

  public final void setTel(String tel) {
    this.tel = tel;
  }

}
