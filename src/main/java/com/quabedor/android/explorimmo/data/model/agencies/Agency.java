package com.quabedor.android.explorimmo.data.model.agencies;

import n.c.a.d_2;
import n.c.a.o_2;

/**
 * Agency model contains agency details
 */
@o_2(name = "agency")
public final class Agency {

  /**
   * No field has a default, so every getter here may return null until its setter runs.
   */
  @d_2(required = false)
  private String customerId;
  /**
   * The count is a String, not a number; convert it before comparing or adding.
   */
  @d_2(required = false)
  private String classifiedCount;
  @d_2(required = false)
  private String corporateName;
  @d_2(required = false)
  private String address;
  @d_2(required = false)
  private String city;
  @d_2(required = false)
  private String postalCode;
  /**
   * Coordinates are kept as text, so callers must parse them and handle null or non-numeric
   * values.
   */
  @d_2(required = false)
  private String latitude;
  @d_2(required = false)
  private String longitude;
  @d_2(required = false)
  private String tel;
  /**
   * Null when no logo is set; check before reading its values.
   */
  @d_2(required = false)
  private Logo logo;
  @d_2(required = false)
  private String rcs;
  @d_2(required = false)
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
